/*
 * Groups the create-screen item types into two titled sections, each with an event label, and maps
 * an item type back to its section.
 */
package com.evdanor.scanner.ui.create

import com.evdanor.scanner.R

/**
 * Because items is reassignable, getCategory reads whatever list a group holds at the time of the
 * call.
 */
enum class CreateGroupType(
    val titleId: Int,
    val eventStr: String,
    var items: List<CreateItemType>
) {

    CONTACT(
        R.string.fragment_create_item_contact,
        "Contact",
        mutableListOf(
            CreateItemType.CONTACT,
            CreateItemType.MSG,
            CreateItemType.EMAIL,
            CreateItemType.WEBSITE,
            CreateItemType.WHATSAPP,
            CreateItemType.FACEBOOK,
            CreateItemType.INSTAGRAM,
            CreateItemType.TWITTER,
            CreateItemType.SPOTIFY,
        )
    ),
    OTHER(
        R.string.App_Other,
        "Other",
        mutableListOf(
            CreateItemType.YOUTUBE,
            CreateItemType.LOCATION,
            CreateItemType.TEXT,
            CreateItemType.WIFI,
            CreateItemType.EVENT,
            CreateItemType.BAR_CODE,
            CreateItemType.PAYPAL,
        )
    );

    companion object {

        /**
         * Scans the groups in declaration order and returns the first one that contains the type,
         * so an item listed in both would map to CONTACT. A null or unlisted type gives null.
         */
        fun getCategory(type: CreateItemType?): CreateGroupType? {
            if (type == null) return null
            for (data in values()) {
                if (data.items.contains(type)) {
                    return data
                }
            }
            return null
        }
    }
}
