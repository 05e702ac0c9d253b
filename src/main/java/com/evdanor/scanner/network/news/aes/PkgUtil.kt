/*
 * Reads the running app's own package record, found through its package name, and takes the first
 * signing signature from it. getSignature returns that signature as a character string, and
 * getSignatureMd5 hashes its raw bytes through Md5Util.md532. Both return null when the package
 * has no signatures or when a lookup or hashing exception is caught and printed.
 */
package com.evdanor.scanner.network.news.aes

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.UnsupportedEncodingException

object PkgUtil {
    fun getPkgName(context: Context): String {
        return context.packageName
    }

    /**
     * Returns Signature.toCharsString of the first signature, which is the hex text of the
     * signature bytes, and not a digest.
     */
    fun getSignature(context: Context): String? {
        //该类用户封装某个包的最原始的签名信息
        var tSignature: Signature?
        //返回包括在包中的签名信息
        val flag = PackageManager.GET_SIGNATURES
        try {
            //获得包的所有内容信息类
            val pack = context.packageManager.getPackageInfo(getPkgName(context), flag)
            //签名信息
            val signatures = pack?.signatures
            // Returning early on a null or empty array keeps signatures[0] from throwing an index
            // error.
            if (signatures == null || signatures.isEmpty()) return null
            //签名信息的第一个元素类
            tSignature = signatures[0]
            //返回签名的字符串
            return tSignature.toCharsString()
            //如果没有找到对应apk的签名信息
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取apk包的md5签名信息
     */
    fun getSignatureMd5(context: Context): String? {
        //该类用户封装某个包的最原始的签名信息
        var tSignature: Signature?
        //返回包括在包中的签名信息
        val flag = PackageManager.GET_SIGNATURES
        try {
            //获得包的所有内容信息类
            val pack = context.packageManager.getPackageInfo(getPkgName(context), flag)
            //签名信息
            val signatures = pack?.signatures
            if (signatures == null || signatures.isEmpty()) return null
            //签名信息的第一个元素类
            tSignature = signatures[0]
            //返回签名的字符串
            return Md5Util.md532(tSignature?.toByteArray())
            //如果没有找到对应apk的签名信息
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // This is reached only after a caught exception, so callers must handle null.
        return null
    }

}
