/*
 * Holds two rankings parsed from JSON. Each ranking has the current user's entry and a list of
 * other users, and each user carries an id, name, count and rank.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardResponse {
  @SerializedName("referred_ranking")
  @Expose
  public Ranking referredRanking;

  @SerializedName("assigned_ranking")
  @Expose
  public Ranking assignedRanking;

  public static class Ranking {
    @SerializedName("me")
    @Expose
    public User me;

    /**
     * Starts as an empty list, so an absent "others" key gives an empty list instead of null.
     */
    @SerializedName("others")
    @Expose
    public List<User> others = new ArrayList<>();
  }

  public static class User {
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("count")
    @Expose
    public int count;

    @SerializedName("rank")
    @Expose
    public int rank;

    public boolean selfUser;
    public boolean topUser;
  }
}
