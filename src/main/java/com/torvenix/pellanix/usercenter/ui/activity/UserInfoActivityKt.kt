/*
 * Removes entries from the "task_userInfo" string stored through ApkIndex, where entries are
 * separated by '#'. Every non-empty entry that starts with userInfo is dropped and the rest is
 * written back. When nothing is stored, a success toast is shown and nothing is written.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Context
import android.text.TextUtils
import app.download3.ApkIndex
import com.torvenix.pellanix.usercenter.R
import app.util.ToastUtils.showToast

fun removeTaskUserInfoEntry(context: Context, userInfo: String?) {
        val taskUserInfo =
            ApkIndex.getInstance(context)
                .getAsString("task_userInfo")
        // An empty or missing store goes straight to the toast. In every other case there is no
        // toast and the rewrite runs.
        if (taskUserInfo == null || TextUtils.isEmpty(taskUserInfo)) {
            showToast(
                context,
                context.getString(R.string.modify_success)
            )
        } else {
            val infoList =
                Regex("#").split(taskUserInfo, 0)
                    .toTypedArray()
            if (infoList.isNotEmpty()) {
                val newTaskUserInfo = StringBuilder()
                for (i in infoList.indices) {
                    if (!TextUtils.isEmpty(infoList[i]) && infoList[i].startsWith(
                            userInfo
                                ?: ""
                        )
                    ) {
                        // 匹配到相同信息，不做处理
                    } else {
                        // A '#' follows every kept entry except the last one in the list. Removing
                        // "a" from "a1#b2#a3" keeps b2, which is not last, so the result is "b2#".
                        if (i == infoList.size - 1) {
                            newTaskUserInfo.append(infoList[i])
                        } else {
                            newTaskUserInfo.append(infoList[i] + "#")
                        }
                    }
                }
                ApkIndex.getInstance(context).putString(
                    "task_userInfo",
                    newTaskUserInfo.toString()
                )
            }
        }
    }
