package app.ui.callbacks;

import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

/**
 * A functional interface to pass a post list to the called method
 */
@FunctionalInterface
public interface PostListCallback {
  /**
   * A single abstract method, so a lambda can be passed; it receives one post list.
   */
  void onPostListReceived(InboxDetailResponse.PostDetails.PostList postViewList);
}
