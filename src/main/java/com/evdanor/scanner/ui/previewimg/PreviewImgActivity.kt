/*
 * Full-screen image viewer that receives a list of image paths and a start position through its
 * Intent and shows them in a pager with a black status bar. launch packs the extras, obtainParam
 * reads them back into mList and mInitIndex, and onCreate hands mList to ImagePagerAdapter before
 * jumping to the start page.
 */
package com.evdanor.scanner.ui.previewimg

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityPreviewImgBinding

class PreviewImgActivity : BaseActivity() {

    companion object {
        /**
         * Starts nothing when the list is null or empty, so the viewer never opens without images.
         */
        fun launch(context: Context, list: List<String>?, index: Int) {
            if (list?.isNotEmpty() == true) {
                // Copied into an ArrayList because putStringArrayListExtra only accepts that type.
                var arraylist = arrayListOf<String>()
                arraylist.addAll(list)
                val intent = Intent(context, PreviewImgActivity::class.java)
                intent.putStringArrayListExtra("images", arraylist)
                intent.putExtra("mInitIndex", index)
                context.startActivity(intent)
            }
        }
    }

    private val mList = mutableListOf<String>()
    private var mInitIndex = 0

    private lateinit var binding: ActivityPreviewImgBinding

    private fun obtainParam() {
        intent.getStringArrayListExtra("images")?.let {
            mList.clear()
            mList.addAll(it)
        }
        // Falls back to the first page when the start position extra is absent.
        mInitIndex = intent.getIntExtra("mInitIndex", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the adapter is built so that mList already holds the paths the adapter
        // receives.
        obtainParam()
        var adapter = ImagePagerAdapter(this, mList)
        binding.viewPager?.adapter = adapter
        binding.viewPager?.setCurrentItem(mInitIndex)
        setStatusBarColor(Color.BLACK)
    }

    override fun observe() {

    }
}
