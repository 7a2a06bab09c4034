package app.forum.module.personal.callback.listener;

/**
 * The other form of PersonalCollectAdapter's tap callback (its second constructor); the adapter
 * only keeps it, so it has no members yet.
 */
public interface AltClickCallback {
}
