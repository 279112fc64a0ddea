/*
 * Opens the tag editing screen with the ids preselected by the caller. The ids come from the
 * "selected_tag_ids" long-array extra, and a missing intent or extra gives an empty list.
 * Edge-to-edge is enabled before `TagEditScreen` is set as the content.
 */
package com.valroren.dice.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import base.BaseActivity

/**
 * 标签编辑界面。
 */
class TagEditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An array of [4, 9] becomes a mutable list [4, 9], and an empty array becomes an empty
        // list.
        val initialSelectedIds: List<Long> = intent
            ?.getLongArrayExtra("selected_tag_ids")
            ?.let { ids ->
                when {
                    ids.isEmpty() -> emptyList()
                    ids.size == 1 -> listOf(ids[0])
                    else -> ids.toMutableList()
                }
            }
            ?: emptyList()

        // Handle edge-to-edge insets for Compose UI
        enableEdgeToEdge()

        setContent {
            // The activity itself is passed along, so the screen can reach it.
            TagEditScreen(initialSelectedIds, this@TagEditActivity)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
