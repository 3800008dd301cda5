/*
 * Lists the kinds of component: app, library, hub and bootloader.
 */
package com.qualario.itslib.mdt3

enum class ComponentType {
    APP,LIBRARY,HUB,BOOTLOADER
}
