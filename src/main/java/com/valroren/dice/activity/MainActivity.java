package com.valroren.dice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.wakeup.WakeScreenAdManager;
import alert.AlertDialogBuilder;
import analytics.Analytics;
import androidx.appcompat.app.d_2;
import base.BaseActivity;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.BackupData;
import com.valroren.dice.util.DataExporter;
import com.valroren.dice.util.DeviceCompat;
import com.valroren.dice.util.GzipCodec;
import com.valroren.dice.util.PreferenceCache;
import app.dice.ui2.DialogClickListener;
import event.ThemeChangeEvent;
import eventbus.EventBusCore;
import eventbus.EventBusException;
import eventbus.FindState;
import eventbus.Subscribe;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import eventbus.Subscription;
import format.MessageFormatter;
import app.holder.DispatchHolder;
import utils.AppUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts three tabs, offers to import backup files opened through VIEW intents, and recreates
 * itself on theme change events from the event bus.
 */
public class MainActivity extends BaseActivity {
    private static final int DEFAULT_TAB = 0;
    public androidx.fragment.app.D_2 currentFragment;
    public long lastBackTime;
    public int selectedTab = -1;
    public View[] tabViews;
    public ImageView vendorHint;
    public final HashMap extras = new HashMap<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the user agreement screen. Result 1 restarts this activity with
        // START_AFTER_AGREE_UA, which onCreate checks. Any other result, including back, closes
        // the app screen.
        if (requestCode == 100) {
            if (resultCode == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction("START_AFTER_AGREE_UA");
                startActivity(intent);
                finish();
                return;
            }
            finish();
        }
    }

    @Subscribe
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        // Recreating rebuilds the views under the new theme. The tab index is kept through
        // onSaveInstanceState.
        recreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister this activity from the event bus
        EventBusCore eventBus = EventBusCore.getDefault();
        // Holds the same lock that registration uses in onCreate, so the subscription lists are
        // not changed concurrently.
        synchronized (eventBus) {
            List eventTypes = (List) eventBus.typesBySubscriber.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = (List) eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = (Subscription) subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                subscription.active = false;
                                // Stepping i and size back after removal keeps the loop from
                                // skipping the element that moves into slot i.
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                // Removed only after every event type is cleaned, so the type list stays valid
                // while it is being walked.
                eventBus.typesBySubscriber.remove(this);
            } else {
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    /**
     * Acts only on VIEW intents that carry data. Any read or parse failure leaves backupData null,
     * so no dialog appears and the error is logged only in debug builds.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            if ("android.intent.action.VIEW".equals(action) && data != null) {
                AppUtils.log("MainActivity", "handleIntent: " + data);
                AppUtils.log("MainActivity", "type: " + intent.getType());
                Context application = getApplicationContext();
                BackupData backupData = null;
                try {
                    byte[] magic = DataExporter.EXTENSION_BYTES;
                    // Only read files that start with the export header
                    if (AppUtil.matchesHeader(application, data, magic)) {
                        // Files without the export header are skipped before any content is read.
                        byte[] content = AppUtil.readUriBytes(application, data, magic.length);
                        String json = GzipCodec.decompress(content);
                        if (AppUtils.debug) {
                            AppUtils.log("DataMigrationManager", "extractFromUri json: " + json);
                        }
                        backupData = (BackupData) new com.google.gson.g_2().b(BackupData.class, json);
                    } else {
                        AppUtils.log("DataMigrationManager", "忽略非pwh文件，防止内存溢出");
                    }
                } catch (Exception e2) {
                    String errMessage = "importFromUri error: " + e2.getLocalizedMessage();
                    if (AppUtils.debug) {
                        Log.e("DataMigrationManager", errMessage);
                    }
                }
                // A backup with a null or empty wheel list is ignored. Otherwise the prompt shows
                // the wheel count, for example 3.
                if (backupData != null && AppUtils.isNotEmpty(backupData.wheels)) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    String msg = "是否导入" + backupData.wheels.size() + "个转盘？";
                    d_2 ap = (d_2) builder.params;
                    ap.f = msg;
                    DataMigrationCancelListener cancelListener = new DataMigrationCancelListener();
                    ap.i = "取消";
                    ap.j = cancelListener;
                    builder.setPositiveButton("导入", new DialogClickListener(2, backupData));
                    ap.m = false;
                    builder.show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int level;
        boolean added;
        FindState findState;
        Method[] declaredMethods;
        super.onCreate(savedInstanceState);
        // Only logged here: true when SP_0021 holds 2.
        boolean nightModeEnable = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("SP_0021", 0) == 2;
        setContentView(2131492899);
        View rootView = findViewById(2131296684);
        AppUtil.applyEdgeToEdgeInsets(rootView);
        this.vendorHint = (ImageView) findViewById(2131296506);
        AppUtils.log("MainActivity", "nightModeEnable: " + nightModeEnable);
        AppUtils.log("MainActivity", "width: " + getResources().getDisplayMetrics().widthPixels + ", height: " + getResources().getDisplayMetrics().heightPixels);
        AppUtils.log("MainActivity", "density: " + getResources().getDisplayMetrics().density);
        // The tab index passed to each listener is its position in this array, 0 to 2.
        this.tabViews = new View[]{findViewById(2131296775), findViewById(2131296776), findViewById(2131296777)};
        int i2 = 0;
        while (true) {
            if (i2 >= this.tabViews.length) {
                break;
            }
            this.tabViews[i2].setOnClickListener(new MainTabClickListener(this, i2));
            i2++;
        }
        int index = DEFAULT_TAB;
        if (savedInstanceState != null) {
            // The restored index must stay within 0 to 2, or performClick fails on the array.
            index = savedInstanceState.getInt("fragmentIndex", DEFAULT_TAB);
        }
        this.selectedTab = index;
        this.tabViews[index].performClick();
        String str = AppUtil.lastVersion;
        // The hint shows only for these lastVersion values, and only until SP_0020 becomes true.
        // INVISIBLE keeps its layout space.
        if ("huawei".equals(str) || "oppo".equals(str) || "vivo".equals(str) || "default".equals(str)) {
            if (!PreferenceCache.getBoolean2("SP_0020", false)) {
                this.vendorHint.setVisibility(0);
            } else {
                this.vendorHint.setVisibility(4);
            }
        } else {
            this.vendorHint.setVisibility(4);
        }
        // Register this activity's @Subscribe methods with the event bus (methods are cached per class)
        EventBusCore eventBus = EventBusCore.getDefault();
        Class<?> cls = getClass();
        ConcurrentHashMap concurrentHashMap = SubscriberMethodFinder.METHOD_CACHE;
        List<SubscriberMethod> subscriberMethods = (List) concurrentHashMap.get(cls);
        // A cache miss scans by reflection once per class, and the result is reused by later
        // instances.
        if (subscriberMethods == null) {
            FindState[] findStateArr = SubscriberMethodFinder.FIND_STATE_POOL;
            // Borrows one of up to 4 pooled FindState objects and creates a new one when all slots
            // are empty.
            synchronized (findStateArr) {
                int i = 0;
                while (true) {
                    if (i < 4) {
                        FindState[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                        findState = pool[i];
                        if (findState != null) {
                            pool[i] = null;
                            break;
                        }
                        i++;
                    } else {
                        findState = new FindState();
                        break;
                    }
                }
            }
            findState.clazz = cls;
            findState.skipSuperClasses = false;
            while (true) {
                Class cls2 = findState.clazz;
                if (cls2 == null) {
                    break;
                }
                try {
                    declaredMethods = cls2.getDeclaredMethods();
                } catch (Throwable th) {
                    try {
                        // getMethods already includes inherited public methods, so the superclass
                        // walk is skipped after this fallback.
                        declaredMethods = findState.clazz.getMethods();
                    } catch (LinkageError e2) {
                        String str2 = "Could not inspect methods of " + findState.clazz.getName();
                        EventBusException eventBusException = new EventBusException(MessageFormatter.join(str2, ". Please make this class visible to EventBus annotation processor to avoid reflection."), e2);
                        throw eventBusException;
                    }
                    findState.skipSuperClasses = true;
                }
                int size = declaredMethods.length;
                for (int i4 = 0; i4 < size; i4++) {
                    Method method = declaredMethods[i4];
                    int modifiers = method.getModifiers();
                    // Public, non-static, non-abstract, non-bridge, non-synthetic methods only
                    if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            Subscribe subscribe = method.getAnnotation(Subscribe.class);
                            if (subscribe != null) {
                                Class cls3 = parameterTypes[0];
                                HashMap hashMap = findState.anyMethodByEventType;
                                // When a second method takes the same event type, the first one is
                                // rechecked once and the map then holds findState as a marker, so
                                // later duplicates only check themselves.
                                Object methodWithValue = hashMap.put(cls3, method);
                                if (methodWithValue == null) {
                                    added = true;
                                } else {
                                    if (methodWithValue instanceof Method) {
                                        if (!findState.checkAdd((Method) methodWithValue, cls3)) {
                                            throw new IllegalStateException();
                                        }
                                        hashMap.put(cls3, findState);
                                    }
                                    added = findState.checkAdd(method, cls3);
                                }
                                if (added) {
                                    ThreadMode threadMode = subscribe.threadMode();
                                    findState.subscriberMethods.add(new SubscriberMethod(method, cls3, threadMode, subscribe.priority(), subscribe.sticky()));
                                }
                            }
                        }
                    }
                }
                if (findState.skipSuperClasses) {
                    findState.clazz = null;
                } else {
                    Class superclass = findState.clazz.getSuperclass();
                    findState.clazz = superclass;
                    String name = superclass.getName();
                    // Stop at system classes
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                        findState.clazz = null;
                    }
                }
            }
            // Copied before clearing, because the cleared FindState goes back to the pool and is
            // reused.
            subscriberMethods = new ArrayList<>(findState.subscriberMethods);
            findState.subscriberMethods.clear();
            findState.anyMethodByEventType.clear();
            findState.subscriberClassByMethodKey.clear();
            findState.methodKeyBuilder.setLength(0);
            findState.clazz = null;
            findState.skipSuperClasses = false;
            // Returned to the first free slot. When all 4 slots are taken, this FindState is
            // simply dropped.
            synchronized (findStateArr) {
                for (int i5 = 0; i5 < 4; i5++) {
                    FindState[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                    if (pool[i5] == null) {
                        pool[i5] = findState;
                        break;
                    }
                }
            }
            // This class must keep at least one public @Subscribe method, such as
            // onThemeChangeEvent, or onCreate throws.
            if (subscriberMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + cls + " and its super classes have no public methods with the @Subscribe annotation");
            }
            concurrentHashMap.put(cls, subscriberMethods);
        }
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
        // Before agreement, the agreement screen opens with request 100. Its result is handled in
        // onActivityResult.
        if (!AgreementState.INSTANCE.userAgreed) {
            startActivityForResult(new Intent(this, UserAgreementActivity.class), 100);
            overridePendingTransition(0, 0);
            AppUtils.log("MainActivity", "start UserAgreementActivity");
        }
        if (DeviceCompat.compatLevel != 100) {
            level = 1;
        } else {
            level = 0;
        }
        // The screen ad shows only after the restart that follows agreement, and only when
        // compatLevel is not 100.
        if (level != 0) {
            Intent intent = getIntent();
            if (intent != null && "START_AFTER_AGREE_UA".equals(intent.getAction())) {
                WakeScreenAdManager.getInstance().showScreenAd(this, 2);
            }
        }
        // Covers a file opened at launch. onNewIntent covers a file opened while this activity
        // already exists.
        handleIntent(getIntent());
        if (AppUtils.debug) {
            // heightDp is pixels divided by density, for example 2400 / 3.0 gives 800.
            String info = "size: " + getResources().getDisplayMetrics().widthPixels + "x" + getResources().getDisplayMetrics().heightPixels + ", heightDp: " + ((int) (getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density));
            AppUtils.log("DeviceInfo", info);
            String density = "density: " + getResources().getDisplayMetrics().density + ", densityDpi: " + getResources().getDisplayMetrics().densityDpi;
            AppUtils.log("DeviceInfo", density);
            String indicatorWidth = "indicator_width: " + getResources().getDimensionPixelSize(2131165345);
            AppUtils.log("DeviceInfo", indicatorWidth);
        }
        // The first supported ABI is the device's preferred one.
        String[] strArr = Build.SUPPORTED_ABIS;
        if (strArr != null && strArr.length > 0) {
            String abi = strArr[0];
            Analytics.logEvent("primary_abi226", abi);
        }
        getOnBackPressedDispatcher().b(new androidx.activity.O_2(this, 2));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate under the same key.
        bundle.putInt("fragmentIndex", this.selectedTab);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
