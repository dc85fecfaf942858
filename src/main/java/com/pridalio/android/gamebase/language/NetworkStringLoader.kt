/*
 * Fetches a resource file with a blocking OkHttp call and returns the body text. It returns null
 * after logging on a non-success status or any exception. The blocking execute() is why the class
 * is marked @WorkerThread.
 */
package com.pridalio.android.gamebase.language

import android.content.Context
import android.support.annotation.WorkerThread

import com.pridalio.android.gamebase.base.log.Logger

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 네트워크를 통해 리소스 파일을 읽어 문자열을 반환하는 역할을 한다.
 */
@WorkerThread
class NetworkStringLoader : StringLoader() {
    private val httpClient = OkHttpClient.Builder().build()

    override fun load(context: Context, target: String): String? {
        return try {
            val request =
                Request.Builder().url(target).build()
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                Logger.e("GamebaseStringLoader", "Could not load resource file via network.")
                // The response is closed before returning null, because its body is never read on
                // this path.
                response.close()
                return null
            }
            // ResponseBody.string() reads the whole body and closes it; a null body gives null.
            response.body()?.string()
        } catch (e: Exception) {
            Logger.e("GamebaseStringLoader", "Could not load resource file via network.")
            null
        }
    }
}
