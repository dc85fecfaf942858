/*
 * Reads a file bundled under res/raw by name and returns its full text, or logs and returns null
 * if the lookup or the read fails.
 */
package com.pridalio.android.gamebase.language

import android.content.Context
import android.support.annotation.WorkerThread

import com.pridalio.android.gamebase.base.log.Logger

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * raw 폴더에서 리소스 파일을 읽어 문자열을 반환하는 역할을 한다.
 */
@WorkerThread
class RawResourceStringLoader : StringLoader() {
    companion object {
        private const val TAG = "GamebaseStringLoader"
    }

    override fun load(context: Context, target: String): String? {
        var targetFile = target
        // Raw resource names have no extension, so only the text after the last dot is removed.
        // For example, "strings.json" becomes "strings" and "a.b.json" becomes "a.b".
        if (targetFile.lastIndexOf(".") >= 0) {
            targetFile = targetFile.substring(0, targetFile.lastIndexOf("."))
        }

        return try {
            val resources = context.resources
            // getIdentifier returns 0 for an unknown name. openRawResource then throws
            // Resources.NotFoundException, which the catch below turns into null.
            val stream = resources.openRawResource(resources.getIdentifier(targetFile,
                "raw",
                context.packageName))
            val text = BufferedReader(InputStreamReader(stream)).readText()
            stream.close()
            text
        } catch (e: Exception) {
            Logger.e(TAG,
                "Could not load resource file. This file does not exist or has invalid format.")
            null
        }
    }

}
