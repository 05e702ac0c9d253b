/*
 * Wraps MMKV key-value storage in typed put and get helpers that catch any exception, print its
 * stack trace and fall back to a default value. Each call picks its store through getMMKV: the
 * instance opened by init when defaultMMKV is false, otherwise the library's default store. Until
 * init has run, both choices reach the default store. Objects are stored as Gson JSON strings, and
 * lists are split into one JSON string per element under key plus index, with the element count
 * under key plus ARRAY_INDEX, so getArray and putArray must keep that same layout.
 */
package com.evdanor.scanner.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtils {
    // Suffix of the key that stores how many elements an array holds
    const val ARRAY_INDEX = "_array_index"

    /**
     * ID of the store opened by init, compared there to decide whether to reopen.
     */
    private var _mmapID: String?=null
    /**
     * Store opened by init, null until init runs.
     */
    private var _MMKV: MMKV?=null

    /**
     * Returns the named store only when it exists and the caller did not ask for the default one,
     * so calls made before init silently use the default store.
     */
    private fun getMMKV(defaultMMKV: Boolean):MMKV{
        val mmkv = _MMKV
        if(mmkv != null &&!defaultMMKV){
            return mmkv
        }else{
            return MMKV.defaultMMKV()
        }
    }

    fun init(mmapID: String = "def"){
        // Reopens only when no store is open or the ID changed, so calling init("a") twice keeps
        // the same instance.
        if(_MMKV==null || mmapID!=_mmapID){
            _mmapID = mmapID
            // Flushes the outgoing store before the field is replaced by the new one.
            _MMKV?.sync()
            _MMKV = MMKV.mmkvWithID(mmapID)
        }
    }
    fun putBoolean(key:String, value:Boolean, defaultMMKV: Boolean = false){
        try {
            getMMKV(defaultMMKV).encode(key, value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun getBoolean(key:String, defaultValue:Boolean=false, defaultMMKV: Boolean = false):Boolean{
        try {
            return getMMKV(defaultMMKV).decodeBool(key, defaultValue)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return defaultValue
    }

    fun putDouble(key:String, value:Double, defaultMMKV: Boolean = false){
        try {
            getMMKV(defaultMMKV).encode(key, value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getDouble(key:String, defaultMMKV: Boolean = false):Double{
        try {
            // A missing key yields MMKV's own default here, while an exception yields 0.0.
            return getMMKV(defaultMMKV).decodeDouble(key)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 0.0
    }

    fun putFloat(key:String, value:Float, defaultMMKV: Boolean = false){
        try {
            getMMKV(defaultMMKV).encode(key, value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getFloat(key:String, defaultValue:Float=0f, defaultMMKV: Boolean = false):Float{
        try {
            return getMMKV(defaultMMKV).decodeFloat(key, defaultValue)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return defaultValue
    }

    fun putInt(key:String, value:Int, defaultMMKV: Boolean = false){
        try {
            getMMKV(defaultMMKV).encode(key, value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getInt(key:String, defaultValue:Int, defaultMMKV: Boolean = false):Int{
        try {
            return getMMKV(defaultMMKV).decodeInt(key, defaultValue)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return defaultValue
    }
    fun getInt(key:String, defaultMMKV: Boolean = false):Int{
        try {
            return getMMKV(defaultMMKV).decodeInt(key)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 0
    }

    fun putLong(key:String, value:Long, defaultMMKV: Boolean = false){
        try {
            getMMKV(defaultMMKV).encode(key, value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getLong(key:String, defaultMMKV: Boolean = false):Long{
        try {
            return getMMKV(defaultMMKV).decodeLong(key)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 0L
    }

    fun putString(key:String, value:String?, defaultMMKV: Boolean = false){
        try {
            getMMKV(defaultMMKV).encode(key, value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getString(key:String, defaultMMKV: Boolean = false):String{
        try {
            return getMMKV(defaultMMKV).decodeString(key)?:""
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }

    fun getString(key:String, defaultValue:String="", defaultMMKV: Boolean = false):String{
        try {
            return getMMKV(defaultMMKV).decodeString(key)?:defaultValue
        }catch (e:Exception){
            e.printStackTrace()
        }
        return defaultValue
    }

    /**
     * Captures the full generic type of T through an anonymous TypeToken subclass, so getArray can
     * parse element types such as lists of beans rather than only raw classes.
     */
    inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson(json, object: TypeToken<T>() {}.type)

    fun <T> getBean(key:String, clazz: Class<T>, defaultMMKV: Boolean = false):T?{
        try {
            // A missing key gives an empty string, which Gson parses to null, so callers get null
            // both for absent data and for failures.
            val json = getString(key, defaultMMKV)
            val bean = GsonUtils.getGson().fromJson(json, clazz)
            return bean
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    fun<T> putBean(key: String, bean: T, defaultMMKV: Boolean = false){
        try {
            val mmkv = getMMKV(defaultMMKV)
            // A null bean deletes the key instead of storing a JSON text.
            if(bean == null){
                mmkv.removeValueForKey(key)
            }else{
                val json = GsonUtils.getGson().toJson(bean)
                putString(key, json, defaultMMKV)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    inline fun <reified T> getArray(key:String, defaultMMKV: Boolean = false): List<T> {
        val result = arrayListOf<T>()
        try {
            // The stored count bounds the loop; a key never written gives 0 and so an empty list.
            val count = getInt(key+ARRAY_INDEX, defaultMMKV)
            for (i in 0 until count){
                val item = getString(key+i, defaultMMKV)
                // Empty entries are skipped, so the result can be shorter than the stored count.
                if(!TextUtils.isEmpty(item)){
                    val bean = GsonUtils.getGson().fromJson<T>(item)
                    result.add(bean)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return result
    }

    /**
     * Replaces the whole list under key, so stale elements must be cleared first.
     */
    fun<T> putArray(key: String, list:List<T>?, defaultMMKV: Boolean = false){
        try {
            val mmkv = getMMKV(defaultMMKV)
            if (list == null || list.isEmpty()){
                val count = getInt(key+ARRAY_INDEX, defaultMMKV)
                for (i in 0 until count){
                    mmkv.removeValueForKey(key+i)
                }
                putInt(key+ARRAY_INDEX, 0, defaultMMKV)
            }else{
                // Removes every element of the previous list before writing, so a shorter list
                // leaves no leftovers: with an old count of 5 and a new list of 2 under "k", it
                // removes k0 to k4, writes k0 and k1, then stores 2.
                val count = getInt(key+ARRAY_INDEX, defaultMMKV)
                for (i in 0 until count){
                    mmkv.removeValueForKey(key+i)
                }
                for((i, item) in list!!.withIndex()){
                    val itemSerialized = GsonUtils.getGson().toJson(item)
                    putString(key+i, itemSerialized, defaultMMKV)
                }
                val index = list.size
                // The count is written after the elements, the same value getArray reads to know
                // how many entries to load.
                putInt(key+ARRAY_INDEX, index, defaultMMKV)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun saveObject(key: String, any:Any?, defaultMMKV: Boolean = false){
        try {
            // Any value, including null, is written as JSON and flushed at once with sync.
            getMMKV(defaultMMKV).encode(key, GsonUtils.getGson().toJson(any))
            getMMKV(defaultMMKV).sync()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun<T> loadObject(key:String, typeToken: TypeToken<T>, defaultMMKV: Boolean = false, elseBloc:()->T):T{
        try {
            val objectJson = getMMKV(defaultMMKV).decodeString(key, "")
            // A missing or blank entry falls through to elseBloc instead of being parsed.
            return if (!objectJson.isNullOrBlank()){
                GsonUtils.getGson().fromJson(objectJson, typeToken.type)
            }else{
                elseBloc()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Reached only after an exception, so elseBloc also supplies the result when parsing
        // fails.
        return elseBloc()
    }

    fun sync(){
        // Flushes both the store opened by init and the default store, since writes can go to
        // either.
        getMMKV(false).sync()
        getMMKV(true).sync()
    }
}
