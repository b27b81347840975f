// Stand-in for the phenotype flags of Play services measurement (play-services-measurement), under
// the names its copy merged into app/labels/EnumLabelAdapter calls them: per flag group a holder
// whose supplier gives the group (b8_2, c8_2, ...) and the group's flags (d8_2, e8_2, ...).
// Why a stand-in: Play services are a Google service, absent here, so no flag is read from it;
// a long flag answers 0 and a boolean flag false.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** One flag; a() answers its value. */
class FlagStandIn(private val value: Any) {
    fun a(): Any = value
}

/** The list of every flag definition; reading it loads the flags. */
object FlagRegistry {
    @JvmField val definitions: List<FlagStandIn> = emptyList()
}

/** Supplies one flag's value. */
interface FlagSupplier {
    fun getFlagValue(): Any?
}

private fun long() = FlagStandIn(0L)
private fun bool() = FlagStandIn(false)
private fun group(): Supplier<Any> = Supplier { Any() }

class b8_2 { companion object { @JvmField val b = group() } }
class c8_2 { companion object { @JvmField val b = group() } }
class g9_2 { companion object { @JvmField val b = group() } }
class i8_2 { companion object { @JvmField val b = group() } }
class n8_2 { companion object { @JvmField val b = group() } }
class o8_2 { companion object { @JvmField val b = group() } }
class wa_2 { companion object { @JvmField val b = group() } }
class x9_2 { companion object { @JvmField val b = group() } }
class z8_2 { companion object { @JvmField val b = group() } }

class d8_2 {
    companion object {
        @JvmField val a = long()
        @JvmField val b = long()
        @JvmField val c = long()
        @JvmField val d = long()
        @JvmField val g = long()
        @JvmField val m = long()
        @JvmField val n = long()
        @JvmField val o = long()
        @JvmField val r = long()
        @JvmField val t = long()
        @JvmField val w = long()
        @JvmField val G = long()
        @JvmField val L = long()
        @JvmField val M = long()
        @JvmField val N = long()
        @JvmField val T = long()
        @JvmField val U = long()
    }
}
class e8_2 { companion object { @JvmField val a = bool() } }
class k8_2 { companion object { @JvmField val c = bool() } }
class p8_2 { companion object { @JvmField val a = bool() } }
class q8_2 { companion object { @JvmField val a = bool() } }
class i9_2 { companion object { @JvmField val b = bool() } }
class ya_2 { companion object { @JvmField val b = bool() } }
class b9_2 { companion object { @JvmField val b = bool() } }
class z9_2 {
    companion object {
        @JvmField val a = bool()
        @JvmField val d = long()
    }
}
