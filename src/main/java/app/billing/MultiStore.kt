/*
 * MultiStore packs several unrelated helpers into one class, and the kind passed at construction
 * decides which role an instance plays and how its four untyped fields are read. Kind 1 holds a
 * dependency graph, kind 2 drives snackbar timeouts on the main looper, kind 4 is a chained scope
 * of named values, kind 5 runs the Play Billing flow, kind 6 keeps a Bundle in SharedPreferences
 * and kind 7 caches view models. The storage handler b() and the getter a() read first, second and
 * fourth as yet other types. Each method casts the fields to the types its role needs, so it works
 * only on an instance built for that role and fails at the cast otherwise. In the billing role,
 * setup triggers product and purchase queries whose callbacks update ProductEntry objects, queue
 * consumable purchases in second and notify weakly held listeners.
 */
package app.billing

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.util.Pair

import androidx.lifecycle.F_2
import androidx.lifecycle.I_2
import androidx.lifecycle.L_2
import androidx.lifecycle.M_2
import androidx.lifecycle.N_2

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Intrinsics

import billingclient.BillingOutcome
import billingclient.PlayBillingClient
import billingclient.ProductInfo
import billingclient.ProductQuery
import billingclient.ProductSpec
import billingclient.PurchasesQueryTask
import billingclient.PurchasesTimeoutTask

import acknowledgement.AcknowledgeParams
import builders.ParamsBuilder
import checks.Checks
import collection.SimpleMap
import encoding.JsonEncodable
import encoding.JsonEncoding
import extras.Extras
import extras.MutableExtras
import locks.SyncLock
import pools.ObjectPool
import queries.ProductDetailsQuery
import results.ProductDetailsResult
import wrappers.PackageWrappers

import measurement.Flags
import measurement.MeasurementService
import measurement.MeasurementStorage

import purchases.ConsumptionRunnable
import purchases.ProductEntry
import purchases.ProductListener
import purchases.PurchaseManager

import snackbar.SnackbarCallback
import snackbar.SnackbarRecord
import snackbar.Snackbars
import snackbar.TimeoutCallback

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.consent_sdk.G_2
import com.google.android.gms.internal.consent_sdk.f_2
import com.google.android.gms.internal.consent_sdk.r_2
import com.google.android.gms.internal.consent_sdk.v_2
import com.google.android.gms.internal.consent_sdk.w_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzie
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldarix.libs.purchases.`ProductKey$ProductType` as ProductType

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements w_2 through a() and b(), and JsonEncodable through encode(); which of these can run
 * depends on what the fields were filled with.
 */
class MultiStore : w_2, JsonEncodable {
    /**
     * The four slots have no fixed type. For example, first is the pool for kind 1, the parent
     * scope for kind 4, the PurchaseManager for kind 5, the preference key for kind 6 and the view
     * model store for kind 7.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?
    @JvmField
    var third: Any?
    @JvmField
    var fourth: Any?
    @JvmField
    val kind: Int

    /**
     * Kind 1 gets a pool, a map from node to its dependency list, a list and a set. Kind 2 gets a
     * lock object and a Handler whose callback receives the timeout messages that schedule()
     * posts. Any other kind gets only an empty ArrayDeque in fourth.
     */
    constructor(kind: Int) : this((null), (null), (null), (null), kind) {
        when (kind) {
            1 -> {
                first = ObjectPool<Any>(10)
                second = SimpleMap<Any?, ArrayList<Any?>>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }

            2 -> {
                first = Any()
                // Timeouts are delivered on the main looper, so the snackbar state changes they
                // cause run on the UI thread.
                second = Handler(
                    Looper.getMainLooper(),
                    TimeoutCallback(this@MultiStore, 0)
                )
            }

            else -> {
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Creates a kind 4 child scope. first is the parent, second is the evaluator shared with the
     * parent, third holds this scope's own values and fourth is a map whose keys putLocal and
     * putInherited refuse to change.
     */
    constructor(first: MultiStore, second: t_2) : this(
        first, second,
        HashMap<String, n_2>(), HashMap<String, n_2>(), 4
    )

    /**
     * Kind 6 keeps the preference key in first and an empty default Bundle in second. third is the
     * cache; it starts null so getBundle() reads SharedPreferences on first use.
     */
    constructor(first: MeasurementStorage, second: String) : this(second, Bundle(), null, first, 6) {
        // Validates the key with Checks.checkNotEmpty before it is ever used as a preference name.
        Checks.checkNotEmpty(second)
    }


    /**
     * Kind 7 stores the view model store, the factory and the default extras, plus a fresh
     * SyncLock in fourth that getViewModel() synchronizes on.
     */
    constructor(first: N_2, second: M_2, third: Extras) : this(
        first,
        second,
        third,
        SyncLock(),
    7
    )


    /**
     * Kind 5 uses second as the queue of consumable (entry, purchase) pairs and fourth as the list
     * of weakly held listeners.
     */
    constructor(first: PurchaseManager) : this(
        first,
        LinkedBlockingQueue<Pair<ProductEntry, Purchase>>(),
        (null),
        LinkedList<WeakReference<ProductListener>>(),
        5
    ) {
        // The consumption thread is created here but not started here. It is given this instance,
        // and finalize() interrupts it.
        third = Thread(ConsumptionRunnable(this))
    }


    /**
     * Every other constructor delegates here. This one only stores the values, so any
     * role-specific setup happens in the delegating constructor's body.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Returns fourth cast to Executor; no executor is created here.
     */
    override fun a(): Executor {
        return fourth as Executor
    }

    /**
     * Handles storage actions by name. "write" stores each JSON entry in the SharedPreferences
     * group its key maps to and may push consent to Firebase Analytics; "clear" removes the listed
     * keys. Both return true, and any other action returns false so the caller can treat it as
     * unhandled.
     */
    override fun b(action: String, arg: JSONObject): Boolean {
        val f = second as f_2;
        val context = first as Application
        when (action) {
            "write" -> {
                // A fresh r_2 is made on each call. Its editor map lets several keys in one group
                // share one editor, which is committed once at the end.
                val r = r_2(context)
                val keys = arg.keys()
                val prefs: MutableMap<String, SharedPreferences.Editor> = r.c
                val intPreferences: MutableMap<String, Int> = r.a

                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: Any? = arg.opt(key)
                    Log.d(UMP_TAG, "Writing to storage: [$key] $value")

                    // Splits the incoming key into a group name and an entry name. Keys that v_2.a
                    // cannot map are logged and skipped without stopping the rest of the loop.
                    val keyIdentifier = v_2.a(r.b, key)
                    if (keyIdentifier == null) {
                        Log.d(UMP_TAG, "Failed writing key: $key")
                        continue
                    }

                    val subKey = keyIdentifier.productType
                    val groupKey = keyIdentifier.productId

                    // Editors are opened lazily, one per group file; for example, three keys in
                    // the same group all reuse the first editor opened for it.
                    if (!prefs.containsKey(groupKey)) {
                        prefs[groupKey] =
                            r.b.getSharedPreferences(groupKey, Context.MODE_PRIVATE).edit()
                    }
                    val p = prefs[groupKey]!!

                    // JSON numbers arrive as Int, Long or Double depending on their form. Doubles
                    // are narrowed to float because SharedPreferences has no double entry, so 0.1
                    // is stored as the nearest float. JSON null, arrays and objects fall through
                    // to the failure log.
                    if (value is Int) {
                        p.putInt(subKey, value)
                        // Only int entries whose entry name appears in r_2.d are collected for the
                        // consent update below.
                        if (r_2.d.contains(subKey)) {
                            intPreferences[subKey] = value.toInt()
                        }
                        // Each successfully written key goes into f.c, which is saved as
                        // "written_values" after the loop.
                        f.c.add(key)
                    } else if (value is Long) {
                        p.putLong(subKey, value.toLong())
                        f.c.add(key)
                    } else if (value is Double) {
                        p.putFloat(subKey, value.toFloat())
                        f.c.add(key)
                    } else if (value is Float) {
                        p.putFloat(subKey, value)
                        f.c.add(key)
                    } else if (value is Boolean) {
                        p.putBoolean(subKey, value)
                        f.c.add(key)
                    } else if (value is String) {
                        p.putString(subKey, value)
                        f.c.add(key)
                    } else {
                        Log.d(UMP_TAG, "Failed writing key: $key")
                    }
                }
                // Persist written values.
                f.b.edit().putStringSet("written_values", f.c).commit()

                // Apply Group data
                for (p in prefs.values) {
                    // commit() writes synchronously, so every group is on disk before the consent
                    // update starts and before true is returned.
                    p.commit()
                }

                // The consent sync runs only when the collected map holds more than one entry. The
                // map is cleared afterwards whether or not Firebase could be reached.
                if (intPreferences.size > 1) {
                    val w = fourth as G_2;
                    val state = w.a
                    // Resolve the Firebase Analytics consent API by reflection once.
                    val available: Boolean
                    // state.g caches the lookup as null (not tried yet), true or false, so the
                    // reflection below runs once and later calls reuse the answer.
                    if (state.g.get() != null) {
                        available = state.g.get() as Boolean
                    } else {
                        val appContext = state.a
                        if (appContext != null) {
                            var found = false
                            // Any lookup failure is caught, logged and cached as unavailable
                            // instead of propagating out of b().
                            try {
                                // Stores the analytics instance, the setConsent method and the two
                                // enum valueOf methods that the conversion further down invokes.
                                state.b.set(
                                    FirebaseAnalytics::class.java
                                        .getDeclaredMethod("getInstance", Context::class.java)
                                        .invoke(null, appContext)
                                )
                                state.c.set(
                                    FirebaseAnalytics::class.java
                                        .getDeclaredMethod("setConsent", Map::class.java)
                                )
                                val statusValueOf = FirebaseAnalytics.ConsentStatus::class.java
                                    .getDeclaredMethod("valueOf", String::class.java)
                                val typeValueOf = FirebaseAnalytics.ConsentType::class.java
                                    .getDeclaredMethod("valueOf", String::class.java)
                                state.d.set(statusValueOf)
                                state.e.set(typeValueOf)
                                found = true
                            } catch (e: Exception) {
                                Log.w(UMP_TAG, "No Firebase class found. ", e)
                                state.g.set(false)
                            }
                            if (found) {
                                state.g.set(true)
                            }
                            available = found
                        } else {
                            state.g.set(false)
                            available = false
                        }
                    }
                    if (available) {
                        val appContext = w.b
                        // Manifest metadata is loaded once into state.f. If the lookup throws, it
                        // stays null and any status 5 entry below logs that the default is
                        // missing.
                        if (state.f.get() == null) {
                            try {
                                state.f.set(
                                    PackageWrappers.of(appContext)
                                        .getApplicationInfo(appContext.packageName, 128).metaData
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                Log.w(UMP_TAG, "Failed to get metadata. ", e)
                            } catch (e: NullPointerException) {
                                Log.w(UMP_TAG, "Failed to get metadata. ", e)
                            }
                        }
                        // gdprApplies is read only by the eu_consent_policy default; if it is
                        // missing, that branch cannot be taken.
                        val gdprApplies = intPreferences["IABTCF_gdprApplies"]
                        val consents = HashMap<String, String>()
                        // Maps each tracked consent-status entry to a Firebase consent type and to
                        // the manifest key holding its default. Any other name is skipped.
                        for (name in intPreferences.keys) {
                            if (name == "IABTCF_gdprApplies") {
                                continue
                            }
                            val metaKey: String
                            val consentType: String
                            when (name) {
                                "UMP_CoMoAdStoragePurposeConsentStatus" -> {
                                    metaKey = "google_analytics_default_allow_ad_storage"
                                    consentType = "AD_STORAGE"
                                }

                                "UMP_CoMoAdUserDataPurposeConsentStatus" -> {
                                    metaKey = "google_analytics_default_allow_ad_user_data"
                                    consentType = "AD_USER_DATA"
                                }

                                "UMP_CoMoAdPersonalizationPurposeConsentStatus" -> {
                                    metaKey = "google_analytics_default_allow_ad_personalization_signals"
                                    consentType = "AD_PERSONALIZATION"
                                }

                                "UMP_CoMoAnalyticsStoragePurposeConsentStatus" -> {
                                    metaKey = "google_analytics_default_allow_analytics_storage"
                                    consentType = "ANALYTICS_STORAGE"
                                }

                                else -> continue
                            }
                            val status = intPreferences[name]!!
                            // Status 1 grants and 2 denies; -1 and 4 leave the type out of the
                            // update; 5 uses the manifest default; anything else is logged.
                            // Example: AD_PERSONALIZATION at 5 with manifest value
                            // "eu_consent_policy" becomes DENIED when gdprApplies is 1 and GRANTED
                            // for any other stored value.
                            when (status) {
                                -1, 4 -> {
                                }

                                1 -> {
                                    consents[consentType] = "GRANTED"
                                }

                                2 -> {
                                    consents[consentType] = "DENIED"
                                }

                                5 -> {
                                    // Fall back to the default declared in the manifest metadata.
                                    val metadata = state.f.get() as Bundle?
                                    val stored = metadata?.get(metaKey)
                                    // Only Boolean or String metadata counts. A number or a
                                    // missing key becomes null and is logged as having no default.
                                    val defaultValue: Any? =
                                        if (stored is Boolean || stored is String) stored else null
                                    if (defaultValue == null) {
                                        Log.w(UMP_TAG, "No default metadata")
                                    } else if (defaultValue is Boolean) {
                                        consents[consentType] = if (defaultValue) "GRANTED" else "DENIED"
                                    } else if (defaultValue is String && defaultValue == "eu_consent_policy"
                                        && (consentType == "AD_PERSONALIZATION" || consentType == "AD_USER_DATA")
                                        && gdprApplies != null
                                    ) {
                                        consents[consentType] = if (gdprApplies == 1) "DENIED" else "GRANTED"
                                    } else {
                                        Log.w(UMP_TAG, "Failed to get the default eu_consent_policy value.")
                                    }
                                }

                                else -> {
                                    Log.w(UMP_TAG, "Invalid CoMo consent status: $status")
                                }
                            }
                        }
                        Log.d(UMP_TAG, "Update Firebase: " + consents.toString())
                        val firebaseConsents = HashMap<Any?, Any?>()
                        // Converts each pair of strings to the Firebase enums through the cached
                        // valueOf methods. A type that fails to convert is logged and left out
                        // without stopping the others.
                        for (type in consents.keys) {
                            try {
                                val typeEnum = (state.e.get() as Method).invoke(null, type) as Enum<*>
                                val statusMethod = state.d.get() as Method
                                firebaseConsents[typeEnum] = statusMethod.invoke(null, consents[type]) as Enum<*>
                            } catch (e: Exception) {
                                Log.w(UMP_TAG, "Failed to invoke the Firebase static method.", e)
                            }
                        }
                        // setConsent is called once with all converted types, and not at all when
                        // none of them converted.
                        if (state.c.get() != null && firebaseConsents.isNotEmpty()) {
                            try {
                                (state.c.get() as Method).invoke(state.b.get(), firebaseConsents)
                            } catch (e: Exception) {
                                Log.w(UMP_TAG, "Failed to invoke Firebase method. ", e)
                            }
                        }
                    }
                    intPreferences.clear()
                }
                return true
            }

            "clear" -> {
                // clear expects an object of the form {"keys": [...]}. A missing or empty array is
                // logged but still reported as handled.
                val keysJsonArray = arg.optJSONArray("keys")
                val keys: MutableSet<String> = HashSet()
                if (keysJsonArray == null || keysJsonArray.length() == 0) {
                    Log.d(UMP_TAG, "Action[clear]: wrong args." + arg.toString())
                    return true
                }
                val keySize = keysJsonArray.length()
                for (index in 0 until keySize) {
                    val key = keysJsonArray.optString(index)
                    // Empty entries are skipped. Because keys is a set, duplicates collapse and
                    // each key is removed only once.
                    if (TextUtils.isEmpty(key)) {
                        Log.d(UMP_TAG, "Action[clear]: empty key at index: $index")
                    } else {
                        // Add to clear group
                        keys.add(key)
                    }
                }

                val s = r_2(context)
                // Clear with stored group keys
                val prefs: MutableMap<String, SharedPreferences.Editor> = s.c
                for (k in keys) {
                    // Uses the same split as write, so a removal targets the same group file and
                    // entry name that write stored the key under.
                    val keySplit = v_2.a(context, k)
                    if (keySplit == null) {
                        Log.d(UMP_TAG, "clearKeys: unable to process key: $k")
                        continue
                    }

                    val groupKey = keySplit.productId
                    if (!prefs.containsKey(groupKey)) {
                        prefs[groupKey] =
                            s.b.getSharedPreferences(groupKey, Context.MODE_PRIVATE).edit()
                    }

                    prefs[groupKey]!!.remove(keySplit.productType)
                }

                // Apply Group data
                for (p in prefs.values) {
                    // As in write, commit() persists each touched group synchronously before
                    // returning.
                    p.commit()
                }
                return true
            }

            else -> return false
        }
    }


    /**
     * Depth-first visit that appends [o] after all of its dependencies.
     */
    fun visitDependencies(o: Any?, l: ArrayList<Any?>, dejaVu: HashSet<Any?>) {
        // Nodes already emitted are skipped, so a shared dependency appears once. With A->C and
        // B->C, visiting A and then B yields [C, A, B].
        if (l.contains(o)) {
            return
        }
        // dejaVu holds the nodes on the current path. Meeting one of them again means a cycle; for
        // example, A->B->A throws when A is re-entered.
        if (dejaVu.contains(o)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        dejaVu.add(o)
        // second maps a node to its direct dependencies; a node with no entry is treated as a
        // leaf.
        val arrayList: ArrayList<Any?>? = (second as SimpleMap<Any?, ArrayList<Any?>>).get(o)
        if (arrayList != null) {
            val t = arrayList.size
            for (i in 0 until t) {
                visitDependencies(arrayList[i], l, dejaVu)
            }
        }

        // Removing the node before appending it keeps dejaVu limited to the active path, so a node
        // reachable by two paths is not mistaken for a cycle.
        dejaVu.remove(o)
        l.add(o)
    }

    /**
     * Writes a "params" object containing firstline (with uri and verb), then the entries of third
     * through JsonEncoding.writeMap, then the body in Base64 if there is one. The writer must
     * already be inside an open object, because the first call is name().
     */
    @Throws(IOException::class)
    override fun encode(writer: JsonWriter) {
        val uri = first as String
        val verb = second as String
        val payload = third as Map<String, String>
        val body = fourth as ByteArray?

        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(uri)
        writer.name("verb").value(verb)
        writer.endObject()

        JsonEncoding.writeMap(writer, payload)

        // A null body leaves the "body" key out entirely rather than writing null.
        if (body != null) {
            writer.name("body").value(Base64.encodeToString(body, android.util.Base64.DEFAULT))
        }
        writer.endObject()
    }

    /**
     * Listeners are held weakly, so registering one does not keep it alive; collected entries are
     * pruned in notifyListeners. Both methods synchronize on this instance, so an add cannot
     * interleave with a notification pass.
     */
    @Synchronized
    fun addListener(listener: ProductListener) {
        val l = fourth as LinkedList<WeakReference<ProductListener>>
        l.add(WeakReference<ProductListener>(listener))
    }

    /**
     * If the record's callback is still alive, cancels the record's pending timeout, posts message
     * 1 carrying arg1 and the callback's owner to Snackbars.handler, and returns true. If the
     * callback was collected, nothing is posted and false is returned.
     */
    fun dispatchMessage(msg: SnackbarRecord, arg1: Int): Boolean {
        val f = msg.callback.get() as SnackbarCallback?
        if (null != f) {
            (second as Handler).removeCallbacksAndMessages(msg)
            val handler = Snackbars.handler
            handler.sendMessage(handler.obtainMessage(1, arg1, 0, f.owner))
            return true
        }
        return false
    }

    /**
     * Returns a copy of the stored bundle, loading it from SharedPreferences on the first call.
     * The stored string is a JSON array of {"n": name, "t": type, "v": value as string}; for
     * example, {"n":"count","t":"l","v":"42"} becomes putLong("count", 42).
     */
    fun getBundle(): Bundle {
        val persister: MeasurementStorage = fourth as MeasurementStorage
        if (third == null) {
            val key: String = first as String
            val sharedPreferences = persister.preferences()
            val service = (persister.service as MeasurementService)
            val string = sharedPreferences.getString(key, null)

            // With no stored string the cache stays empty, and the method falls through to the
            // default Bundle.
            if (string != null) {
                try {
                    val bundle = Bundle()
                    val jsonArray = JSONArray(string)
                    for (i in 0 until jsonArray.length()) {
                        // A failure in one entry drops only that entry. A malformed outer array is
                        // caught further down, and then the whole stored value is ignored.
                        try {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val name = jsonObject.getString("n")
                            val type = jsonObject.getString("t")
                            when (type) {
                                "d" -> bundle.putDouble(name, jsonObject.getString("v").toDouble())
                                "l" -> bundle.putLong(name, jsonObject.getString("v").toLong())
                                "s" -> bundle.putString(name, jsonObject.getString("v"))
                                "la" -> {
                                    v3_2.a()
                                    // Array types are restored only while BUNDLE_ARRAYS is on;
                                    // otherwise the entry is skipped without a log.
                                    if (service.config.isEnabled(null, Flags.BUNDLE_ARRAYS)) {
                                        // The value is a string such as "[1, 2, 3]", as written by
                                        // persistBundle through Arrays.toString, and JSONArray
                                        // parses it back. optLong yields 0 for any element it
                                        // cannot read.
                                        val array = JSONArray(jsonObject.getString("v"))
                                        val size = array.length()
                                        val jArray = LongArray(size)
                                        for (j in 0 until size) {
                                            jArray[j] = array.optLong(j)
                                        }
                                        bundle.putLongArray(name, jArray)
                                    }
                                }

                                "ia" -> {
                                    v3_2.a()
                                    if (service.config.isEnabled(null, Flags.BUNDLE_ARRAYS)) {
                                        val array = JSONArray(jsonObject.getString("v"))
                                        val size = array.length()
                                        val iArray = IntArray(size)
                                        for (j in 0 until size) {
                                            iArray[j] = array.optInt(j)
                                        }
                                        bundle.putIntArray(name, iArray)
                                    }
                                }

                                else -> {
                                    MeasurementService.checkInitialized(service.logger)
                                    service.logger.errors.logWith(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            MeasurementService.checkInitialized(service.logger)
                            service.logger.errors.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            MeasurementService.checkInitialized(service.logger)
                            service.logger.errors.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // Only a fully parsed array replaces the cache; if parsing fails, third stays
                    // null.
                    third = bundle
                } catch (e: JSONException) {
                    MeasurementService.checkInitialized(service.logger)
                    service.logger.errors.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // Falls back to the default Bundle and caches it, so later calls skip the
            // SharedPreferences read.
            if (third == null) {
                third = second as Bundle
            }
        }
        val bundle = third as Bundle
        Checks.checkNotNull(bundle)
        // Returns a copy so that callers cannot change the cached bundle.
        return Bundle(bundle)
    }

    /**
     * Returns the view model stored under key if it is an instance of modelClass. Otherwise it
     * builds one with the factory, stores it under key and calls a() on any instance it displaced.
     * The lookup and the replacement both run under the SyncLock, so two threads cannot create two
     * models for the same key.
     */
    fun getViewModel(modelClass: ClassReference, key: String): L_2 {
        var model: L_2?
        synchronized(fourth as SyncLock) {
            val store = first as N_2
            model = store.a.get(key) as L_2?
            if (modelClass.isInstance(model)) {
                (second as M_2).let {
                    if (it is I_2) {
                        Intrinsics.checkNotNull(model)
                    }
                }

                Intrinsics.checkNotNull(
                    model,
                    "null cannot be cast to non-null type T of androidx.lifecycle.viewmodel.ViewModelProviderImpl.getViewModel"
                )
            } else {
                // The key is added to a copy of the default extras, so the factory sees which key
                // it is building for while the shared extras in third stay unchanged.
                val extras = MutableExtras((third as Extras))
                extras.map.put(F_2.e, key)
                val factory = second as M_2
                // Tries factory overload c() first. An AbstractMethodError means the
                // implementation lacks that method, so it falls back to b() and then to a().
                val viewModel: L_2 = try {
                    factory.c(modelClass, extras)
                } catch (exception: AbstractMethodError) {
                    try {
                        factory.b(modelClass.java as Class<L_2>, extras)
                    } catch (inner: AbstractMethodError) {
                        factory.a(modelClass.java as Class<L_2>)
                    }
                }
                val viewModelStore: N_2 = first as N_2
                // put returns the previous entry, for example a model of another class stored
                // under the same key, and that entry is then given its a() call.
                val oldViewModel = viewModelStore.a.put(key, viewModel) as L_2?
                oldViewModel?.a()
                model = viewModel
            }
        }
        return model as L_2
    }

    /**
     * Checks the permission once and caches the answer in third. While the permission is missing,
     * the debug message is logged again on every call.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (third == null) {
            val networkPermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")

            third = (networkPermission == PackageManager.PERMISSION_GRANTED)
        }
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return third as Boolean
    }

    /**
     * Uses the same caching as hasNetworkStatePermission, but keeps the answer in second.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (second == null) {
            val wakeLockPerm = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
            second = (wakeLockPerm == PackageManager.PERMISSION_GRANTED)
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return second as Boolean
    }

    /**
     * Compares by identity against the callback of the current record in third. Returns false when
     * there is no current record, when h is null, or when the callback has been collected.
     */
    fun isCurrent(h: SnackbarCallback?): Boolean {
        val msg: SnackbarRecord? = third as SnackbarRecord?
        return msg != null && h != null && msg.callback.get() === h
    }

    /**
     * Does nothing until the billing client is ready. Then it sends one details query per
     * ProductType containing only the registered products of that type; for example, two
     * subscriptions and one consumable produce two queries.
     */
    fun queryProducts() {
        val q = first as PurchaseManager
        val billingClient = q.billingClient
        if (billingClient.isReady()) {
            for (type in ProductType.values()) {
                val productList = ArrayList<ProductQuery>()
                for (product in Collections.unmodifiableCollection(q.products as Collection<ProductEntry>)) {
                    if (product.type == type) {
                        val spec = ProductSpec()
                        spec.productId = product.id
                        spec.productType = product.type.getType()
                        // These checks throw before the query for the current type is sent, but
                        // queries for types earlier in the loop may already have gone out.
                        if ("first_party" == spec.productType) {
                            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                        }
                        if (spec.productId == null) {
                            throw IllegalArgumentException("Product id must be provided.")
                        }
                        if (spec.productType == null) {
                            throw IllegalArgumentException("Product type must be provided.")
                        }
                        productList.add(ProductQuery(spec))
                    }
                }
                if (!productList.isEmpty()) {
                    val params = ParamsBuilder('\u0000', 9)
                    if (productList.isEmpty()) {
                        throw IllegalArgumentException("Product list cannot be empty.")
                    }
                    // play_pass_subs is left out of the set, so it may be mixed with one other
                    // type; two other distinct types cause a throw.
                    val productTypes = HashSet<String?>()
                    for (query in productList) {
                        if ("play_pass_subs" != query.productType) {
                            productTypes.add(query.productType)
                        }
                    }
                    if (productTypes.size > 1) {
                        throw IllegalArgumentException("All products should be of the same product type.")
                    }
                    params.products = zzbt.k(productList)
                    if (params.products == null) {
                        throw IllegalArgumentException("Product list must be set to a non empty list.")
                    }
                    // Results arrive asynchronously in onProductDetailsResponse on this instance.
                    billingClient.queryProductDetails(ProductDetailsQuery(params), this)
                }
            }
        }
    }

    /**
     * Passes the changed entries to each live listener and, in the same pass, removes entries
     * whose listener was collected. Removal goes through the list iterator so it does not break
     * the iteration.
     */
    @Synchronized
    fun notifyListeners(key: ArrayList<ProductEntry>) {
        val iterator = (fourth as LinkedList<WeakReference<ProductListener>>).listIterator()
        while (iterator.hasNext()) {
            val listener = iterator.next().get()
            if (null == listener) {
                iterator.remove()
            } else {
                listener.onProductsChanged(key)
            }
        }
    }

    /**
     * Only logs the disconnect; no reconnect is attempted here.
     */
    fun onBillingServiceDisconnected() {
        Log.w(TAG, "onBillingServiceDisconnected: Google Play billing service disconnected.")
    }

    /**
     * A code of 0 means setup succeeded. Both queries are started before the waiters are woken, so
     * the client is already in use when they resume. Any other code is only logged.
     */
    fun onBillingSetupFinished2(responseCode: BillingOutcome) {
        val billingResponseCode = responseCode.responseCode
        val debugMessage = responseCode.debugMessage

        if (billingResponseCode == 0) {
            queryProducts()
            queryPurchases()
            // Wake threads waiting for the billing client to become ready
            synchronized(third as Thread) {
                (third as java.lang.Object).notifyAll()
            }
            Log.d(TAG, "onBillingSetupFinished(): Load the billing client successfully")
        } else {
            Log.e(
                TAG, String.format(
                    "onBillingSetupFinished: Failed to setup Billing. Error Code = %d; Msg = %s",
                    billingResponseCode,
                    debugMessage
                )
            )
        }
    }

    /**
     * Attaches each returned detail to the ProductEntry with the same id, then notifies listeners
     * with just those entries. An empty result returns before the response code is even logged,
     * and a non-zero code is logged while any details that came back are still applied.
     */
    fun onProductDetailsResponse(
        result: BillingOutcome,
        detailsResult: ProductDetailsResult
    ) {
        val inProducts = detailsResult.productDetails as List<ProductInfo>
        if (inProducts.isEmpty()) {
            return
        }
        val q = first as PurchaseManager;

        val pResult = result
        val responseCode = pResult.responseCode
        val debugMessage = pResult.debugMessage

        if (responseCode != 0) {
            Log.e(
                TAG, String.format(
                    "onProductDetailsResponse: Error Code = %d; Msg = %s",
                    responseCode,
                    debugMessage
                )
            )
        }

        val pKeysToNotify: ArrayList<ProductEntry> = ArrayList<ProductEntry>()
        for (productDetails in inProducts) {
            val pKey = productDetails.productId

            var product: ProductEntry? = null
            // A linear search by id. Details for ids not registered with the PurchaseManager are
            // logged and dropped.
            for (p in q.products as Collection<ProductEntry>) {
                if (p.id == pKey) {
                    product = p
                    break
                }
            }

            if (product == null) {
                Log.w(TAG, "onProductDetailsResponse: Unknown product: $pKey")
                continue
            }

            Log.i(TAG, "onProductDetailsResponse: Set product details for: $pKey")
            product.details = productDetails
            pKeysToNotify.add(product)
        }

        // Notify those with set price
        notifyListeners(pKeysToNotify)
    }

    /**
     * Accepts codes 0 and 7 as okay, and 4 and 8 with purchaseOkay false, which only affects the
     * log line. Any other code is logged and ends the call. Each purchase is then matched to
     * registered entries by product id; unacknowledged completed purchases are acknowledged,
     * consumables are queued and the entries are passed to the listeners.
     */
    fun onPurchasesUpdated(result: BillingOutcome, purchaseList: List<Purchase>?) {
        val q = first as PurchaseManager;
        Log.i(
            TAG,
            "onPurchasesUpdated: Called with list size: " + (if (purchaseList == null) "null" else purchaseList.size))
        var purchaseOkay = false

        val billingResult = result
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            0 /* BillingClient.BillingResponseCode.OK */ -> purchaseOkay = true

            4 /* BillingClient.BillingResponseCode.ITEM_UNAVAILABLE */,
            8 /* BillingClient.BillingResponseCode.ITEM_NOT_OWNED */ -> purchaseOkay = false

            7 /* BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED */ ->
                // This resources are already owned by the user
                purchaseOkay = true

            else -> {
                Log.w(TAG, "onPurchasesUpdated: Error ($responseCode): $debugMessage")
                return
            }
        }

        // If the client is no longer ready, the result is dropped without changing any entry.
        if (!q.billingClient.isReady()) {
            // the billing client is not ready
            return
        }

        // A null list is treated as empty, so listeners are still notified, just with no entries.
        val purchases = purchaseList ?: Collections.emptyList()

        val pKeysToNotify = ArrayList<ProductEntry>()
        for (purchase in purchases) {
            val pKeys = purchase.getProducts()
            // A missing purchaseState defaults to 1, which the check below treats as not pending.
            val purchaseState = purchase.parsedJson!!.optInt("purchaseState", 1)
            for (pKey in pKeys) {
                var product: ProductEntry? = null
                for (p in q.products as Collection<ProductEntry>) {
                    if (p.id == pKey) {
                        product = p
                        break
                    }
                }

                if (product == null) {
                    Log.w(TAG, "onPurchasesUpdated: Unknown product: $pKey")
                    continue  // Next purchased pKey
                }

                // A raw state of 4 marks a pending purchase
                val isPurchased = purchaseState != 4
                if (isPurchased) {
                    // 結帳
                    val purchaseData = purchase.parsedJson!!
                    // A missing acknowledged flag defaults to true, so only purchases explicitly
                    // marked false are acknowledged, with this instance passed as the listener.
                    val acknowledged = purchaseData.optBoolean("acknowledged", true)

                    if (!acknowledged) {
                        val purchaseToken = purchase.getPurchaseToken()
                            ?: throw IllegalArgumentException("Purchase token must be set")

                        val ackParams = AcknowledgeParams(1)
                        ackParams.purchaseToken = purchaseToken

                        q.billingClient.acknowledgePurchase(ackParams, this)
                    }

                    // Consumables go onto the queue in second as (entry, purchase) pairs. The
                    // LinkedBlockingQueue has no capacity bound, so offer does not block or
                    // reject.
                    if (product.type == ProductType.CONSUMABLE) {
                        (second as LinkedBlockingQueue<Pair<ProductEntry, Purchase>>).offer(
                            Pair<ProductEntry, Purchase>(
                                product,
                                purchase
                            )
                        )
                    }
                }

                // The purchase is recorded even while it is pending, so listeners see pending
                // entries too.
                product.setPurchase(purchase)

                pKeysToNotify.add(product)
            }
        }
        Log.i(
            TAG,
            String.format(
                "onPurchasesUpdated: Notify listeners of %d keys; " + "purchaseOkay = %s; msg = %s",
                purchases.size,
                purchaseOkay,
                debugMessage
            )
        )
        // Notify those purchases
        notifyListeners(pKeysToNotify)
    }

    /**
     * Pauses the current record by removing its pending timeout. A record that is not current, or
     * is already paused, is left alone. Both cancel and resume lock on first.
     */
    fun cancel(handler: SnackbarCallback) {
        synchronized(first!!) {
            if (isCurrent(handler)) {
                val msg: SnackbarRecord = third as SnackbarRecord
                if (!msg.paused) {
                    msg.paused = true
                    (second as Handler).removeCallbacksAndMessages(msg)
                }
            }
        }
    }

    /**
     * For "inapp" and then "subs", clears the stored purchase on every entry of that type and
     * starts an asynchronous purchases query with a 30000 ms timeout. Because of the clearing, an
     * entry that the query no longer returns keeps a null purchase afterwards.
     */
    fun queryPurchases() {
        val q = first as PurchaseManager;
        val billingClient = q.billingClient
        if (!billingClient.isReady()) {
            return
        }

        // Refresh all in-apps and subscriptions.
        val types = listOf("inapp", "subs")

        for (type in types) {
            // Set all states to refresh
            for (pKeyToRefresh in Collections.unmodifiableCollection(q.products as Collection<ProductEntry>)) {
                if (pKeyToRefresh.type.getType() == type) {
                    pKeyToRefresh.setPurchase(null)
                }
            }

            val future = PlayBillingClient.executeAsync(
                PurchasesQueryTask(
                    billingClient,
                    this,
                    type
                ), 30000L, PurchasesTimeoutTask(billingClient, this, 2), billingClient.callbackHandler(), billingClient.executor()
            )

            // A null future means the task could not be scheduled. The failure is logged and the
            // timeout result is passed to onPurchasesUpdated together with zzbt.l().
            if (future == null) {
                val result = billingClient.timeoutResult()
                billingClient.logFailure(zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, 9, result)
                onPurchasesUpdated(result, zzbt.l())
            }
        }
    }

    /**
     * Unpauses the current record and posts a fresh timeout for its full duration, not for the
     * time that was left when it was paused.
     */
    fun resume(handler: SnackbarCallback) {
        synchronized(first!!) {
            if (isCurrent(handler)) {
                val msg: SnackbarRecord = third as SnackbarRecord
                if (msg.paused) {
                    msg.paused = false
                    schedule(msg)
                }
            }
        }
    }

    /**
     * Posts a delayed message 0 for the record to the Handler, first removing any older one so
     * that at most one timeout is pending per record. A duration of -2 posts nothing, -1 becomes
     * 1500 ms, 0 or any other non-positive value becomes 2750 ms, and a positive value such as
     * 4000 is used as is.
     */
    fun schedule(msg: SnackbarRecord) {
        var delay = msg.duration
        if (delay == -2) {
            return
        }
        if (delay <= 0) {
            delay = if (delay == -1) 1500 else 2750
        }
        (second as Handler).removeCallbacksAndMessages(msg)
        val m: Message = Message.obtain((second as Handler), 0, msg)
        (second as Handler).sendMessageDelayed(m, delay.toLong())
    }

    /**
     * Moves the queued record from fourth to current in third and asks Snackbars.handler to show
     * it with message 0. If its callback has already been collected, current is cleared instead
     * and nothing is posted.
     */
    fun flush() {
        val m = fourth as SnackbarRecord?
        if (null != m) {
            third = m
            fourth = null
            val h = m.callback.get() as SnackbarCallback?
            if (null != h) {
                val handler = Snackbars.handler
                handler.sendMessage(handler.obtainMessage(0, h.owner))
            } else {
                third = null
            }
        }
    }


    /**
     * Stores a copy of bundle under the key in the JSON form that getBundle() reads, and makes
     * that copy the cache. A null or empty bundle removes the key; entries with null values or
     * unsupported types are skipped.
     */
    fun persistBundle(bundle: Bundle?) {
        val key = first as String
        val persister = fourth as MeasurementStorage

        // Copy the passed Bundle is it's not null.
        val bundleToStore = bundle?.let { Bundle(bundle) } ?: Bundle()

        val sharedPreferences = persister.preferences()
        val service = persister.service as MeasurementService
        val editor = sharedPreferences.edit()

        if (bundleToStore.size() == 0) {
            editor.remove(key)
        } else {
            val persistArray = JSONArray()
            for (keyToStore in bundleToStore.keySet()) {
                val objToStore = bundleToStore[keyToStore]
                if (objToStore == null) {
                    continue
                }

                try {
                    val persistObject = JSONObject()
                    persistObject.put("n", keyToStore)
                    v3_2.a()
                    // With BUNDLE_ARRAYS on, int and long arrays are written as well; for example,
                    // intArrayOf(1, 2, 3) becomes {"t":"ia","v":"[1, 2, 3]"}. With the flag off,
                    // only String, Long and Double are kept. Int values are rejected in both
                    // modes.
                    if (service.config.isEnabled(null, Flags.BUNDLE_ARRAYS)) {
                        if (objToStore is String) {
                            persistObject.put("v", objToStore.toString())
                            persistObject.put("t", "s")
                        } else if (objToStore is Long) {
                            persistObject.put("v", objToStore.toString())
                            persistObject.put("t", "l")
                        } else if (objToStore is IntArray) {
                            persistObject.put(
                                "v",
                                Arrays.toString(objToStore)
                            )
                            persistObject.put("t", "ia")
                        } else if (objToStore is LongArray) {
                            persistObject.put(
                                "v",
                                Arrays.toString(objToStore)
                            )
                            persistObject.put("t", "la")
                        } else if (objToStore is Double) {
                            persistObject.put(
                                "v",
                                objToStore.toString()
                            )
                            persistObject.put("t", "d")
                        } else {
                            MeasurementService.checkInitialized(service.logger)
                            service.logger.errors.logWith(
                                objToStore.javaClass,
                                "Cannot serialize bundle value to SharedPreferences. Type"
                            );
                            continue
                        }
                    } else {
                        persistObject.put("v", objToStore.toString())
                        if (objToStore is String) {
                            persistObject.put("t", "s")
                        } else if (objToStore is Long) {
                            persistObject.put("t", "l")
                        } else if (objToStore is Double) {
                            persistObject.put("t", "d")
                        } else {
                            MeasurementService.checkInitialized(service.logger)
                            service.logger.errors.logWith(
                                objToStore.javaClass,
                                "Cannot serialize bundle value to SharedPreferences. Type"
                            );
                            continue
                        }
                    }
                    // A JSONException skips just this entry; the remaining entries are still
                    // written.
                    persistArray.put(persistObject)
                } catch (e: JSONException) {
                    MeasurementService.checkInitialized(service.logger)
                    service.logger.errors.logWith(e, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            editor.putString(key, persistArray.toString())
        }
        // apply() writes in the background, while the in-memory cache changes at once, so
        // getBundle() sees the new values before they reach disk.
        editor.apply()
        third = bundleToStore
    }

    /**
     * For kind 5, interrupts the consumption thread when the instance is finalized; other kinds do
     * nothing.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            5 -> {
                (third as Thread).interrupt()
            }
        }
    }

    /**
     * Creates a kind 4 child with this instance as parent and the same evaluator, so repeated
     * calls build nested scopes.
     */
    fun createChild(): MultiStore {
        return MultiStore(this, second as t_2)
    }

    /**
     * Looks in this scope and then recursively in each parent; for example, a key defined two
     * levels up returns true.
     */
    fun has(key: String): Boolean {
        if ((third as HashMap<String, n_2>).containsKey(key)) {
            return true
        }
        if (null != first) {
            return (first as MultiStore).has(key)
        }
        return false
    }

    /**
     * Assigns to the nearest scope that already defines key, walking up through the parents; a key
     * defined nowhere is created in the starting scope. Example: the parent has x and the child
     * does not, so putInherited("x", v) replaces the parent's x. In the chosen scope, keys found
     * in its fourth map are never changed, and a null value removes the key.
     */
    fun putInherited(key: String, r: n_2?) {
        val myValues = third as HashMap<String, n_2>
        if (!myValues.containsKey(key) && null != first) {
            if ((first as MultiStore).has(key)) {
                return (first as MultiStore).putInherited(key, r)
            }
        }
        if ((fourth as HashMap<String, n_2>).containsKey(key)) {
            return
        }
        if (null == r) {
            myValues.remove(key)
        } else {
            myValues[key] = r
        }
    }

    /**
     * Writes only to this scope, shadowing any parent value with the same key. The fourth map
     * still blocks the write, and a null value removes the local entry, which makes the parent's
     * value visible again.
     */
    fun putLocal(key: String, r: n_2?) {
        val myValues = third as HashMap<String, n_2>
        if ((fourth as HashMap<String, n_2>).containsKey(key)) {
            return
        }
        if (null == r) {
            myValues.remove(key)
        } else {
            myValues[key] = r
        }
    }

    /**
     * Returns the nearest definition walking up through the parents, so a child value shadows its
     * parent's. A key defined in no scope throws IllegalArgumentException.
     */
    fun get2(key: String): n_2 {
        val myValues = third as HashMap<String, n_2>
        if (myValues.containsKey(key)) {
            return myValues[key] as n_2
        }
        if (null != first) {
            return (first as MultiStore).get2(key)
        }
        throw IllegalArgumentException(key + " is not defined")
    }

    /**
     * Runs the statements in order through the shared evaluator with this scope. It stops at the
     * first result of type f_2 and returns it; otherwise it returns the last result, or n_2.m when
     * there are no statements.
     */
    fun evaluate(argumentList: com.google.android.gms.internal.measurement.d_2): n_2 {
        val statementCount = argumentList.m()
        var result: n_2 = n_2.m
        for (i in statementCount) {
            val statement = argumentList.o(i as Int)
            result = (second as t_2).c(this, statement)
            if (result is com.google.android.gms.internal.measurement.f_2) {
                break
            }
        }
        return result
    }

    /**
     * Evaluates a single statement in this scope with the same evaluator that evaluate() uses.
     */
    fun resolve(statement: n_2): n_2 {
        return (second as t_2).c(this, statement)
    }

    companion object {
        private const val TAG = "PurchasesListener"
        private const val UMP_TAG = "UserMessagingPlatform"

        /**
         * Shared instance created on demand by getInstance(); it is built with kind 0 and so holds
         * only an ArrayDeque in fourth.
         */
        @JvmField
        var instance: MultiStore? = null

        @JvmField
        var handlerInstance: MultiStore? = null

        /**
         * Synchronized so that concurrent first calls create a single instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MultiStore {
            if (instance == null) {
                instance = MultiStore(0)
            }
            return instance!!
        }

        /**
         * Lazily creates the shared kind 2 instance that owns the main-thread timeout Handler.
         */
        @JvmStatic
        fun getHandlerInstance(): MultiStore {
            if (handlerInstance == null) {
                handlerInstance = MultiStore(2)
            }
            return handlerInstance!!
        }

        /**
         * Codes 0 and 7 count as a good acknowledgement, the same two codes onPurchasesUpdated
         * treats as okay. Anything else is only logged as an error.
         */
        @JvmStatic
        fun onAcknowledgePurchaseResponse(result: BillingOutcome) {
            val code = result.responseCode
            val message = "[" + code + "] " + result.debugMessage
            if (code != 0 && code != 7) {
                Log.e(TAG, "onAcknowledgePurchaseResponse: Bad Ack: " + message)
                return
            }
            Log.i(TAG, "onAcknowledgePurchaseResponse: Good Ack: " + message)
        }
    }
}
