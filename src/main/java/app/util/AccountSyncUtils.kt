/*
 * Copies the primary stored account into the backup store when the backup has no username and no
 * password, then re-saves every user from UserRecordStore.loadAll into SavedUsers. Any exception
 * is printed and ends the run, so the later steps are skipped.
 */
package app.util

import app.util2.AccountStore
import app.util2.BackupAccountStore
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord

object AccountSyncUtils {
    fun syncAccounts() {
        var username: String?
        var password: String?
        try {
            AccountStore.initDatabase()
            val record: SimpleUserLocalRecord? = AccountStore.query()
            // Only a record with a non-empty username and password is backed up; an empty primary
            // record leaves the backup untouched.
            if (record != null && record.username != null && record.username?.length!! > 0 && !record.password.isNullOrEmpty()) {
                val backupRecord: SimpleUserLocalRecord? = BackupAccountStore.query()
                username = backupRecord?.username
                if (backupRecord == null || username == null || username?.length == 0) {
                    password = backupRecord?.password
                    // The backup is written only when both its username and password are missing
                    // or empty, so an existing backup is never overwritten.
                    if (password == null || password?.length == 0) {
                        BackupAccountStore.saveAccountRecord(
                            record.username,
                            record.password,
                            record.channel,
                            record.statistical,
                            record.token,
                            record.landingTime,
                            record.expires
                        )
                    }
                }
            }
            val list: List<SimpleUser>? = UserRecordStore.loadAll()
            if (list != null) {
                for (x in list) {
                    SavedUsers.saveUser(x)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
