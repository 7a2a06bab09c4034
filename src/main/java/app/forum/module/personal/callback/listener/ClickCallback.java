package app.forum.module.personal.callback.listener;

/**
 * What a user's collected-posts list (PersonalCollectAdapter) is told about taps; the adapter only
 * keeps it, so it has no members yet.
 */
public interface ClickCallback {
}
