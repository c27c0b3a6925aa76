/*
 * Gson model for a name-server list response with a status code. Each NameServer pairs an
 * organisation name with a server value.
 */
package com.lorvovex.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NameServerResponse {

    @Expose
    @SerializedName("name_servers")
    public List<NameServer> nameServers = new ArrayList<>();
    @Expose
    @SerializedName("status")
    public int status;

    /**
     * Builds the list in input order, one entry per server, keeping duplicates and null names; an
     * empty list gives an empty list.
     */
    public static List<String> getNames(List<NameServer> servers) {
        List<String> names = new ArrayList<>();
        for (NameServer server : servers) {
            names.add(server.organizationName);
        }
        return names;
    }

    @Override
    public String toString() {
        return "NameServerResponse{" +
                "nameServers=" + nameServers +
                ", status=" + status +
                '}';
    }

    public static class NameServer {

        @Expose
        @SerializedName("organization_name")
        public String organizationName;

        @Expose
        @SerializedName("name_server")
        public String nameServer;

        @Override
        public String toString() {
            // Returning only the organisation name means views or adapters that show items through
            // toString display that name.
            return organizationName;
        }
    }
}
