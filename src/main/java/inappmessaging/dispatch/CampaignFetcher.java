/*
 * Builds a campaign request from app settings, device details and an installation's values, sends
 * it as one blocking call with a 30 second deadline, and returns the response, rewriting its
 * expiry to one day ahead when it falls outside one minute to three days from now. In apply,
 * manager supplies the handler with the stub provider, app, context and time source, appInfo
 * supplies the campaign list, and the argument is the installation. As a dispatch action, b
 * instead treats the two fields as a listener and an exception for B.
 */
package inappmessaging.dispatch;

import af.n1_2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class CampaignFetcher implements w9.v_2.a_2, ci.c_2 {

    /**
     * Either an af.d1_2 for apply or a listener for b; which cast succeeds depends on the role the
     * instance was built for.
     */
    public final Object manager;
    public final Object appInfo;

    @Override
    public final Object apply(Object o) {
        af.d1_2 manager = (af.d1_2) this.manager;
        yf.b_2 appInfo = (yf.b_2) this.appInfo;
        af.f1_2 installation = (af.f1_2) o;
        // The handler supplies every dependency used below: heartbeat provider e, stub provider a,
        // app b, context c and time source d.
        af.d_2 campaignsHandler = manager.e_3;

        Objects.requireNonNull(campaignsHandler);
        cf.b0_2.m("Fetching campaigns from service.");
        n1_2 heartbeatInfoProvider = campaignsHandler.e;
        Objects.requireNonNull(heartbeatInfoProvider);
        // A failure from the heartbeat call is printed and ignored, so the fetch still goes ahead.
        try {
            fb.a_2.a(heartbeatInfoProvider.a);
        } catch (ga.g_2 | ga.h_2 e) {
            e.printStackTrace();
        }

        af.z_2 eventsServingStub = campaignsHandler.a.get();
        zf.v_2.a_2 campaignsRequestBuilder = yf.d_2.C();

        id.c_2 app = campaignsHandler.b;
        // app.a() runs before each read of app.c.
        app.a();
        String requesterValue = app.c.e;
        // Each field is set by calling n() on the builder and then writing into its p message;
        // every builder below follows this pattern before l() builds it.
        campaignsRequestBuilder.n();
        yf.d_2.x((yf.d_2) campaignsRequestBuilder.p, requesterValue);
        List<yf.a_2> campaignList = appInfo.y();
        campaignsRequestBuilder.n();
        yf.d_2.y((yf.d_2) campaignsRequestBuilder.p, campaignList);

        zf.v_2.a_2 deviceRequestBuilder = hd.b_2.B();
        // Device info carries the SDK level, the default locale and the time zone ID, and the app
        // version name only when one is found.
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceRequestBuilder.n();
        hd.b_2.z((hd.b_2) deviceRequestBuilder.p, sdkVersion);
        String locale = Locale.getDefault().toString();
        deviceRequestBuilder.n();
        hd.b_2.A((hd.b_2) deviceRequestBuilder.p, locale);
        String timeZoneId = TimeZone.getDefault().getID();
        deviceRequestBuilder.n();
        hd.b_2.y((hd.b_2) deviceRequestBuilder.p, timeZoneId);
        // A missing package leaves versionName null, and a null or empty name is simply not set.
        String versionName = null;
        try {
            versionName = campaignsHandler.c.getPackageManager().getPackageInfo(campaignsHandler.c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
        }
        if (!TextUtils.isEmpty(versionName)) {
            deviceRequestBuilder.n();
            hd.b_2.x((hd.b_2) deviceRequestBuilder.p, versionName);
        }

        hd.b_2 deviceInfo = (hd.b_2) deviceRequestBuilder.l();
        campaignsRequestBuilder.n();
        yf.d_2.z((yf.d_2) campaignsRequestBuilder.p, deviceInfo);
        zf.v_2.a_2 appInstallIdentifierBuilder = yf.c_2.A();
        id.c_2 appAgain = campaignsHandler.b;
        appAgain.a();
        String appValue = appAgain.c.b;
        appInstallIdentifierBuilder.n();
        yf.c_2.x((yf.c_2) appInstallIdentifierBuilder.p, appValue);
        // The identifier combines the app value with the results of installation.a() and
        // installation.b().a().
        String installationId = installation.a();
        appInstallIdentifierBuilder.n();
        yf.c_2.y((yf.c_2) appInstallIdentifierBuilder.p, installationId);
        String installationToken = installation.b().a();
        appInstallIdentifierBuilder.n();
        yf.c_2.z((yf.c_2) appInstallIdentifierBuilder.p, installationToken);
        yf.c_2 appInstallIdentifier = (yf.c_2) appInstallIdentifierBuilder.l();
        campaignsRequestBuilder.n();
        yf.d_2.A((yf.d_2) campaignsRequestBuilder.p, appInstallIdentifier);

        yf.d_2 request = (yf.d_2) campaignsRequestBuilder.l();

        // Stub with a 30 second deadline
        yf.f_2.a_2 stub = eventsServingStub.a;
        // The deadline is 30000 ms converted to nanoseconds, 30,000,000,000 ns, set on a new
        // oh.b_2 built from the stub's options.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        oh.c_2 channel = stub.a;
        oh.b_2 stubOptions = stub.b;
        Objects.requireNonNull(stubOptions);
        oh.p.b_2 ticker = oh.p.r;
        Objects.requireNonNull(unit, "units");
        oh.p deadline = new oh.p(ticker, unit.toNanos(30000L), true);
        oh.b_2 deadlineOptions = new oh.b_2(stubOptions);
        deadlineOptions.a = deadline;
        uh.b_2 deadlineStub = (yf.f_2.a_2) stub.a(channel, deadlineOptions);
        oh.c_2 callChannel = deadlineStub.a;

        // Lazily created method descriptor
        oh.m0_2<yf.d_2, yf.e> method = yf.f_2.a;
        // The descriptor is read, then re-read under the class lock, so only the first caller to
        // find it unset builds it and later callers reuse the one in yf.f_2.a.
        if (method == null) {
            synchronized (yf.f_2.class) {
                method = yf.f_2.a;
                if (method == null) {
                    oh.m0_2.c_2 methodType = oh.m0_2.c_2.UNARY;
                    String fullMethodName = oh.m0_2.a("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    yf.d_2 requestDefault = yf.d_2.B();
                    zf.n_2 registry = th.b_2.a;
                    th.b_2.a_2 requestMarshaller = new th.b_2.a_2<>(requestDefault);
                    yf.e responseDefault = yf.e.y();
                    th.b_2.a_2 responseMarshaller = new th.b_2.a_2<>(responseDefault);
                    // A unary method whose marshallers wrap the default request and response
                    // instances.
                    method = new oh.m0_2<>(methodType, fullMethodName, requestMarshaller, responseMarshaller, null, false, false, true, null);
                    yf.f_2.a = method;
                }
            }
        }

        oh.b_2 blockingOptions = deadlineStub.b;
        Logger logger = uh.c_2.a;
        // The observer stored as futureOptions.b is the same one whose e() the wait loop calls.
        uh.c_2.c_3 responseObserver = new uh.c_2.c_3();
        Objects.requireNonNull(blockingOptions);
        oh.b_2 futureOptions = new oh.b_2(blockingOptions);
        futureOptions.b = responseObserver;
        oh.e clientCall = callChannel.h(method, futureOptions);

        // Blocks this thread until the response arrives, draining queued work meanwhile
        boolean interrupted = false;
        yf.e campaigns;
        try {
            try {
                fd.d_2 listenableFuture = uh.c_2.b(clientCall, request);
                // An interrupt cancels the call through clientCall.a but does not leave the loop,
                // which still runs until the future is done.
                while (!((fd.a_2) listenableFuture).isDone()) {
                    try {
                        responseObserver.e();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        clientCall.a("Thread interrupted", e);
                    }
                }
                campaigns = (yf.e) uh.c_2.c(listenableFuture);
            } catch (RuntimeException e) {
                // cancels the call and throws
                uh.c_2.a(clientCall, e);
                throw null;
            } catch (Error e) {
                uh.c_2.a(clientCall, e);
                throw null;
            }
        } finally {
            // The interrupt flag swallowed in the loop is restored, so callers still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        // The time source is read afresh for each bound. Example with a clock of 1,000,000 ms: an
        // expiry between 1,060,000 and 260,200,000 is kept, while 1,030,000 becomes 87,400,000.
        if (campaigns.z() >= TimeUnit.MINUTES.toMillis(1L) + campaignsHandler.d.a()
                && campaigns.z() <= TimeUnit.DAYS.toMillis(3L) + campaignsHandler.d.a()) {
            return campaigns;
        }
        // The response is rebuilt through its builder with only the expiry value replaced.
        zf.v_2.a_2 campaignsBuilder = (yf.e.b_2) campaigns.c();
        // Expiry outside one minute to three days from now: expire one day from now instead.
        long rescheduleTimeMillis = TimeUnit.DAYS.toMillis(1L) + campaignsHandler.d.a();
        campaignsBuilder.n();
        yf.e.x((yf.e) campaignsBuilder.p, rescheduleTimeMillis);
        campaigns = (yf.e) campaignsBuilder.l();
        return campaigns;
    }

    @Override
    public final void b(Object o) {
        b_2.a_2 listener = (b_2.a_2) manager;
        Exception error = (Exception) appInfo;
        ((b_2) o).B(listener, error);
    }

    public CampaignFetcher(Object manager, Object appInfo) {
        this.manager = manager;
        this.appInfo = appInfo;
    }
}
