/*
 * Holds four untyped public fields whose meaning depends on how the instance was built: a fragment
 * store keyed by who, an action-mode callback bridge, a message sender, a scoped statement runner,
 * an emoji metadata index read from a flat buffer, or the test-attempt DAO. Each method casts the
 * fields to the types its role needs, so it works only on an instance built or filled for that
 * role, and a wrong pairing fails with a ClassCastException or NullPointerException. The DAO
 * methods hand their work to EntityWriter and TimeRangeQuery, which read the adapters back out of
 * these same fields.
 */
package app.data.mapper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.e_2;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.billing.MultiStore;

import browser.TabsCallback;

import collection.ArrayBackedMap;
import collection.CompactMap;
import collection.LongKeyedArray;

import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import compat.CompatMenuItem;

import emoji.EmojiMetadata;
import emoji.MetadataNode;

import emojidata.MetadataList;

import emojiitem.MetadataItem;

import entities.TestAttempt;

import fragment.Fragment;
import fragment.FragmentManager;
import fragment.FragmentViewModel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import measure.ValueConverter;

import menu.MenuImpl;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import tabs.TabsService;
import tabs.TabsServiceProxy;

import util.Preconditions;

import view.ActionModeWrapper;
import view.CompatActionMode;

/**
 * Shared holder whose fields take different roles depending on the constructor that built it.
 */
public final class ComponentHolder {
    public Object store;
    public Object registry;
    public Object helpers;
    public Object tracker;

    public ComponentHolder(int mode) {
        switch (mode) {
            // Mode 3 wires up what evaluate relies on: store holds the t_2 it delegates to,
            // helpers the root scope it checks, and registry a child of that root.
            case 3: {
                t_2 evaluator = new t_2(0);
                this.store = evaluator;
                MultiStore rootScope = new MultiStore(null, evaluator);
                this.helpers = rootScope;
                this.registry = rootScope.createChild();
                i2_2 modules = new i2_2(1);
                this.tracker = modules;
                rootScope.putLocal("require", new X3_2(modules));
                ((HashMap) modules.c).put("internal.platform", b0_2.a);
                rootScope.putLocal("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
                return;
            }
            // Mode 5 is the fragment-store layout: store is the added list and registry the active
            // map keyed by who. tracker stays null, so makeInactive on a retained fragment needs
            // it assigned first.
            case 5:
                this.store = new ArrayList<>();
                this.registry = new HashMap<>();
                this.helpers = new HashMap<>();
                return;
            default:
                this.store = new ArrayBackedMap(0);
                this.registry = new SparseArray<>();
                this.helpers = new LongKeyedArray();
                this.tracker = new ArrayBackedMap(0);
                return;
        }
    }

    /**
     * Maps by ordinal rather than by name, so reordering the Result constants changes what gets
     * stored; for example, the constant at ordinal 2 is written as "IN_PROGRESS". These strings
     * must stay the ones TimeRangeQuery parses back, and any ordinal past 3 throws
     * IllegalArgumentException.
     */
    public static String toDbString(ComponentHolder componentHolder, Result result) {
        int ordinal = result.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + result);
                    }
                    return "CANCELLED";
                }
                return "IN_PROGRESS";
            }
            return "FAILURE";
        }
        return "SUCCESS";
    }

    /**
     * Adding a fragment that is already in the list throws IllegalStateException, so each fragment
     * appears at most once; the added flag is set only after the insert succeeds.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.store).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        // Writes happen under the list's monitor, the same one getAddedFragments holds while
        // copying.
        synchronized ((ArrayList) this.store) {
            ((ArrayList) this.store).add(fragment);
        }
        fragment.added = true;
    }

    /**
     * Returns null both for an unknown who and for one that makeInactive has cleared, since
     * inactive keys keep a null value.
     */
    public Fragment findActiveFragment(String who) {
        e_2 stateManager = (e_2) ((HashMap) this.registry).get(who);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Searches depth first. Each active fragment is matched by who, and on a miss its child
     * manager's store is searched the same way. The first hit in map iteration order wins, and
     * null means no match at any depth.
     */
    public Fragment findFragmentInHierarchy(String who) {
        for (e_2 stateManager : (Collection<e_2>) ((HashMap) this.registry).values()) {
            if (stateManager != null) {
                Fragment fragment = stateManager.c;
                if (!who.equals(fragment.who)) {
                    fragment = fragment.childFragmentManager.fragmentStore.findFragmentInHierarchy(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Reuses the wrapper already made for this action mode, matched by identity, or builds one
     * with registry as its Context and keeps it. helpers must be a list here, and it grows by one
     * entry for each new mode.
     */
    public ActionModeWrapper getOrCreateActionWrapper(CompatActionMode actionMode) {
        ArrayList wrappers = (ArrayList) this.helpers;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.wrappedMode == actionMode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) this.registry, actionMode);
        wrappers.add(wrapper);
        return wrapper;
    }

    /**
     * Lists the state objects of active fragments only, skipping the null slots that makeInactive
     * leaves.
     */
    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList<>();
        for (e_2 stateManager : (Collection<e_2>) ((HashMap) this.registry).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * Unlike getActiveFragments, this keeps one entry per key and adds null for inactive slots, so
     * the size counts every who still in the map.
     */
    public ArrayList getActiveFragmentList() {
        ArrayList arrayList = new ArrayList<>();
        for (e_2 stateManager : (Collection<e_2>) ((HashMap) this.registry).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager.c);
                continue;
            }
            arrayList.add(null);
        }
        return arrayList;
    }

    /**
     * An empty store returns the shared immutable empty list, so callers must not add to the
     * result. Otherwise they get a copy taken under the lock, which later adds do not change.
     */
    public List getAddedFragments() {
        if (((ArrayList) this.store).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized ((ArrayList) this.store) {
            return new ArrayList<>((ArrayList) this.store);
        }
    }

    /**
     * Does nothing if who already maps to a state object, so the first one registered stays. A key
     * holding null from makeInactive is filled again.
     */
    public void makeActive(e_2 stateManager) {
        Fragment fragment = stateManager.c;
        String who = fragment.who;
        HashMap hashMap = (HashMap) this.registry;
        if (hashMap.get(who) != null) {
            return;
        }
        hashMap.put(fragment.who, stateManager);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * Retained fragments are dropped from the tracker first. The key is then set to null rather
     * than removed, which is why the readers above skip or keep null values. The log line appears
     * only if something was active.
     */
    public void makeInactive(e_2 stateManager) {
        Fragment fragment = stateManager.c;
        if (fragment.retainInstance) {
            ((FragmentViewModel) this.tracker).removeRetained(fragment);
        }
        if ((e_2) ((HashMap) this.registry).put(fragment.who, null) != null && FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Builds a new MenuItemWrapper on every click, while the action-mode wrapper is reused. store
     * must be the ActionMode.Callback and registry its Context.
     */
    public boolean dispatchActionItemClicked(CompatActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.store).onActionItemClicked(getOrCreateActionWrapper(actionMode), new MenuItemWrapper((Context) this.registry, (CompatMenuItem) menuItem));
    }

    public boolean dispatchCreateActionMode(CompatActionMode actionMode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.store;
        ActionModeWrapper wrapper = getOrCreateActionWrapper(actionMode);
        // Menu wrappers are cached in tracker, keyed by the raw menu, so repeated create calls for
        // one menu hand the callback the same wrapper.
        CompactMap menus = (CompactMap) this.tracker;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) this.registry, (MenuImpl) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Sends the message with an empty Bundle while holding store's monitor, so sends from this
     * holder run one at a time. A RemoteException drops the message and the caller is not told.
     */
    public void notifyCallback(String message) {
        Bundle bundle = new Bundle();
        synchronized (this.store) {
            try {
                TabsService service = (TabsService) this.registry;
                TabsCallback callback = (TabsCallback) this.helpers;
                ((TabsServiceProxy) service).postMessage(callback, message, bundle);
            } catch (RemoteException e) {
                return;
            }
        }
    }

    /**
     * Converts each statement in turn and returns only the last result; with no statements it
     * returns n_2.m unchanged. Results of type o_2 or m_2 are passed with the given scope to
     * store's c method, other results are kept as converted, and helpers goes through
     * Preconditions.requireScope before each one.
     */
    public n_2 evaluate(MultiStore scope, u1_2... statements) {
        n_2 value = n_2.m;
        for (u1_2 statement : statements) {
            value = ValueConverter.toValue(statement);
            Preconditions.requireScope((MultiStore) this.helpers);
            if (value instanceof o_2 || value instanceof com.google.android.gms.internal.measurement.m_2) {
                value = ((t_2) this.store).c(scope, value);
            }
        }
        return value;
    }

    /**
     * Builds a lookup from a flat metadata buffer. tracker keeps the typeface, store keeps the
     * list, registry becomes a char array of each entry's id code point, and helpers a
     * MetadataNode root into which every entry is put.
     */
    public ComponentHolder(Typeface typeface, MetadataList metadataList) {
        this.tracker = typeface;
        this.store = metadataList;
        this.helpers = new MetadataNode(1024);
        // offset(6) returns 0 when the field is absent, which gives a count of 0. Otherwise the
        // int at the field is a relative offset to the vector, and the vector's first int is its
        // element count.
        int listOffset = metadataList.offset(6);
        int count;
        if (listOffset != 0) {
            int vectorPosition = listOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        // Two chars are kept per entry because a code point above U+FFFF needs a surrogate pair.
        // With 3 entries the array has 6 chars, and entry 2 starts at index 4.
        this.registry = new char[count * 2];
        // The same vector length is read again as the loop bound, so size equals count.
        int sizeOffset = metadataList.offset(6);
        int size;
        if (sizeOffset != 0) {
            int vectorPosition = sizeOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
            size = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            size = 0;
        }
        for (int index = 0; index < size; index++) {
            EmojiMetadata metadata = new EmojiMetadata(this, index);
            MetadataItem idItem = metadata.getMetadataItem();
            int idOffset = idItem.offset(4);
            // A code point in the basic plane fills only the first of its two slots and leaves the
            // second as 0, and an absent id writes code point 0. toChars throws
            // IllegalArgumentException for a value outside the Unicode range.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) idItem.buffer).getInt(idOffset + idItem.position) : 0, (char[]) this.registry, index * 2);
            MetadataItem lengthItem = metadata.getMetadataItem();
            int codepointsOffset = lengthItem.offset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int vectorPosition = codepointsOffset + lengthItem.position;
                int vectorStart = ((ByteBuffer) lengthItem.buffer).getInt(vectorPosition) + vectorPosition;
                codepointsLength = ((ByteBuffer) lengthItem.buffer).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // An entry with no code points is rejected here, before it could be put with an end
            // index of -1.
            Preconditions.checkArgument("invalid metadata codepoint length", codepointsLength > 0);
            MetadataNode root = (MetadataNode) this.helpers;
            MetadataItem endItem = metadata.getMetadataItem();
            // endLength comes from the same offset(16) vector as codepointsLength, so the put
            // covers positions 0 to length minus 1; for a two-code-point entry that is 0 to 1.
            int endOffset = endItem.offset(16);
            int endLength;
            if (endOffset != 0) {
                int vectorPosition = endOffset + endItem.position;
                int vectorStart = ((ByteBuffer) endItem.buffer).getInt(vectorPosition) + vectorPosition;
                endLength = ((ByteBuffer) endItem.buffer).getInt(vectorStart);
            } else {
                endLength = 0;
            }
            root.put(metadata, 0, endLength - 1);
        }
    }

    public ComponentHolder() {
    }

    /**
     * The attempt DAO: store is the database, registry the insert adapter, helpers the delete
     * adapter and tracker the update adapter.
     */
    public ComponentHolder(RoomDatabase database) {
        this.store = database;
        this.registry = new LocaleUtils(this, 0);
        this.helpers = new AttemptDeleter();
        this.tracker = new EntityUpdater(this, 0);
    }

    public void insert(TestAttempt... testAttempts) {
        // EntityWriter mode 2 runs the insert adapter, while update passes 0 and delete passes 1
        // to match its switch. All three pass the flags false, true, where the read methods pass
        // true, false.
        DBUtil.performBlocking((RoomDatabase) this.store, false, true, new EntityWriter(this, testAttempts, 2));
    }

    public void update(TestAttempt... testAttempts) {
        DBUtil.performBlocking((RoomDatabase) this.store, false, true, new EntityWriter(this, testAttempts, 0));
    }

    public void delete(TestAttempt... testAttempts) {
        DBUtil.performBlocking((RoomDatabase) this.store, false, true, new EntityWriter(this, testAttempts, 1));
    }

    /** Attempts started after start and before end. */
    public List<TestAttempt> getStartedBetween(long start, long end) {
        // Mode 0 selects rows with started strictly between the bounds, so an attempt starting
        // exactly at start or end is left out.
        return (List<TestAttempt>) DBUtil.performBlocking((RoomDatabase) this.store, true, false, new TimeRangeQuery(this, start, end, 0));
    }

    /** The summed duration of the finished attempts that lie inside the range. */
    public long getTotalDuration(long start, long end) {
        // The two-argument TimeRangeQuery fixes mode 1. The result is unboxed, so the query must
        // return a Long, which that branch does even when no row matches.
        return (Long) DBUtil.performBlocking((RoomDatabase) this.store, true, false, new TimeRangeQuery(start, end));
    }
}
