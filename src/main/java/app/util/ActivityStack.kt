/*
 * Keeps Activity instances in an in-memory list in the order they were added, so screens can be
 * looked up, checked for liveness and finished by class. addActivity appends an instance and skips
 * it if it is already present; removeActivity drops one instance, and the last element counts as
 * the newest. finishActivity and finishAllExcept remove matches under a lock on the class object
 * and then finish them. finishAllActivities only finishes and leaves entries in place, while
 * finishAll clears the list afterwards.
 */
package app.util

import android.app.Activity
import java.util.LinkedList

object ActivityStack {
    /**
     * Insertion order matters: getTopActivity, getPreviousActivity and getActivity() all read the
     * last element as the newest.
     */
    private val activities: MutableList<Activity> = LinkedList()
    val activityHistory: LinkedList<Activity> = LinkedList()

    var foreground: Boolean = false

    /**
     * 判断指定的Activity类是否存在于activity堆栈中
     * @param cls 要检查的Activity类
     * @return 如果存在返回true，否则返回false
     */
    fun hasActivity(cls: Class<*>): Boolean {
        // Matches the exact runtime class, so a subclass of cls does not count, and an instance
        // that is already finishing still counts while it stays in the list.
        return activities.any { it.javaClass == cls }
    }

    /**
     * 判断指定的Activity类是否正在运行
     * @param cls 要检查的Activity类
     * @return 如果Activity正在运行返回true，否则返回false
     */
    fun isActivityRunning(cls: Class<*>): Boolean {
        // Only the first instance of cls is checked, so if it is finishing the result is false
        // even when a later instance of the same class is alive.
        for (activity in activities) {
            if (activity.javaClass == cls) {
                return !activity.isFinishing
            }
        }
        return false
    }

    /**
     * 添加一个Activity到栈中
     */
    fun addActivity(activity: Activity) {
        synchronized(ActivityStack::class.java) {
            // Adding the same instance twice stores it only once.
            if (!activities.contains(activity)) {
                activities.add(activity)
            }
        }
    }

    /**
     * 结束栈中所有的Activity
     */
    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
        // The list is emptied right after finish() is requested, so later lookups find nothing
        // even before those activities are destroyed.
        activities.clear()
    }

    /**
     * 结束栈中所有的Activity
     */
    fun finishAllActivities() {
        // Unlike finishAll, the entries stay in the list until removeActivity is called for each
        // one.
        for (activity in activities) {
            activity.finish()
        }
    }

    /**
     * 获取栈顶的Activity
     */
    fun getTopActivity(): Activity? {
        // Returns the last element, the newest one added.
        return if (activities.isEmpty()) null else activities[activities.size - 1]
    }

    /**
     * 获取栈中指定类名的Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        for (activity in activities) {
            // Scans from the oldest entry and skips dead instances, so the oldest live instance of
            // cls is returned.
            if (activity.javaClass == cls && !activity.isFinishing && !activity.isDestroyed) {
                return activity
            }
        }
        return null
    }

    /**
     * 获取栈中最后加入的Activity
     */
    fun getPreviousActivity(): Activity? {
        return if (activities.size <= 0) {
            null
        } else {
            activities[activities.size - 1]
        }
    }

    /**
     * 结束栈中指定的Activity
     */
    fun finishActivity(cls: Class<*>) {
        synchronized(ActivityStack::class.java) {
            val iterator = activities.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass == cls) {
                    // Removing through the iterator allows deleting while looping, and every
                    // instance of cls is removed and finished, not just the first.
                    iterator.remove()
                    activity.finish()
                }
            }
        }
    }

    /**
     * 从栈中移除指定的Activity
     */
    fun removeActivity(activity: Activity?) {
        // A null or unknown activity leaves the list unchanged.
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }

    /**
     * 结束所有Activity，除了参数
     * @param activitySaveClass 需要保存的Activity
     */
    fun finishAllExcept(activitySaveClass: Class<*>) {
        synchronized(ActivityStack::class.java) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Every instance of the kept class survives; for example, [A, B, A] with A kept leaves
            // [A, A].
            if (activity.javaClass == activitySaveClass) continue
                iterator.remove()
                activity.finish()
            }
        }
    }

    /**
     * Returns the newest entry only if it is still alive, and does not fall back to an older one.
     */
    fun getActivity(): Activity? {
        val previousActivity = getPreviousActivity()
        if (previousActivity == null || previousActivity.isFinishing || previousActivity.isDestroyed) {
            return null
        }
        return previousActivity
    }
}
