/*
 * Declares the two-way contract between a navigation controller type and a view type. Navigator
 * accepts a view through attachNavigationView and returns one from getNavigationView, while
 * NavigationView extends BaseView parameterized by Navigator, so each side refers to the other's
 * type. Navigator receives its collaborators through one setter per callback or provider
 * interface, most of them nested below, and it receives touch-to-close states as
 * TouchToCloseStatus values. The only shared values are the int and String constants, which are
 * implicitly public static final. The only written behaviour is in default methods, which either
 * do nothing or return a fixed 3, null, -1 or 0 until overridden.
 */
package com.didi.nav.sdk.common.navigation;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.sdk.assistant.WakeViewPosition;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavRouteItem;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only nested types and constants. Nested members are reached by qualified name, such as
 * DiDiNavigationContract.Navigator or DiDiNavigationContract.STATE_TWO.
 */
public interface DiDiNavigationContract {

    /**
     * The four STATE constants are declared out of numeric order but cover exactly 1 to 4, with no
     * gaps or repeats. As compile-time constants they are inlined into calling classes, so
     * changing a value here has no effect on those callers until they are recompiled.
     */
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_ONE = 1;
    int STATE_FOUR = 4;

    /**
     * Every method here is abstract except the defaults onResumeTrack, getDefaultLevel,
     * onTrafficElementClick, setTrackId, setNetworkAvailable, setDistanceDetection, getSpeedInfo
     * and getMode. A new implementer must supply all the rest.
     */
    interface Navigator {
        /**
         * MODE_ values run 1 to 4 and LEVEL_ values run 1 to 3, so MODE_TWO equals LEVEL_TWO and
         * MODE_THREE equals LEVEL_THREE. An int taken from one group can't be told apart from the
         * other by its value alone.
         */
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_ONE = 1;
        int LEVEL_TWO = 2;
        int MODE_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
        /**
         * Unlike the int constants above, this is a String, so comparing against it needs equals;
         * == on Strings compares references.
         */
        String DEFAULT_CODE = "999";

        boolean isArrived();

        /**
         * Default no-op, so a caller gets no effect from this method unless the concrete class
         * overrides it.
         */
        default void onResumeTrack() {}

        boolean isOffRoute();

        List<Integer> getRouteNodeIndexes();

        void resume();

        List<Long> getPassedTimes();

        boolean isRouteSearching();

        boolean isSpeaking();

        void pause();

        String getStatusText();

        void stop();

        void start();

        /**
         * Returns 3 unless overridden, the same value as LEVEL_THREE. It is written as a literal
         * rather than as a reference to LEVEL_THREE, so changing that constant would not change
         * this default.
         */
        default int getDefaultLevel() {
            return 3;
        }

        /**
         * Takes a plain int. Nothing declared here restricts it to the LEVEL_ range of 1 to 3, so
         * any range check rests with the implementer.
         */
        void setLevel(int level);

        /**
         * Arguments run left, top, right, bottom, the same order setMargins uses, so the same four
         * values fit both methods in the same positions.
         */
        void setPadding(int left, int top, int right, int bottom);

        void setMatchIndex(long index);

        /**
         * Adds a direction flag to the long index that setMatchIndex takes alone. Because both
         * take long, an int index widens to it without a cast.
         */
        void setMatchIndexForward(long index, boolean isForward);

        void setBackClickListener(View.OnClickListener listener);

        void attachToContainer(ViewGroup container);

        void setEndPoint(LatLng point);

        void switchViewMode(NavigationAdapter.ViewMode mode);

        void setPageId(String pageId);

        void setWayPoints(List<NavigationNodeDescriptor> nodes);

        /**
         * Takes six positional parameters, five of them int: a bounds list, then two heights, a
         * route mode and two margins. Swapping any two of the ints still compiles, so callers must
         * keep this exact order.
         */
        void setPreviewBounds(List<DidiMap.ViewBounds> viewboundList, int previewTopHeight, int previewHeight, int routeMode, int startMargin, int endMargin);

        void setBikeMode(boolean biker);

        void setEnabledWithReason(boolean enabled, String reason);

        int getRouteCount();

        void setRouteIndex(int index);

        void setSessionId(long sessionId);

        void updateSessionId(long sessionId, boolean refresh);

        void setOfflineUrl(String offlineUrl);

        void setOffline(boolean isOffline);

        String getOrderId();

        void setMapScale(double scale, PointF from, PointF to, double ratio);

        void setRouteType(int routeType);

        void setMargins(int left, int top, int right, int bottom);

        /**
         * NavigationListeners.IndexCallback is written fully qualified because it is not imported.
         * The same holds for the other NavigationListeners types used below.
         */
        void requestWithIndex(int index,
                com.didi.navi.outer.navigation.NavigationListeners.IndexCallback callback);

        void setStartTime(long time);

        void setCustomStartTime(long time, boolean customTime);

        void setCloseClickListener(View.OnClickListener listener);

        void attachView(ViewGroup container);

        /**
         * The view is typed as DiDiNavigationContract.NavigationView, the same type
         * getNavigationView returns, so what is attached here and what is read back share one
         * type.
         */
        void attachNavigationView(ViewGroup container, DiDiNavigationContract.NavigationView view);

        void setStartPoi(NaviPoi poi);

        void addDestination(NaviPoi poi,
                com.didi.navi.outer.navigation.NavigationListeners.PoiUpdateCallback callback);

        void setDestination(NaviPoi poi, String info);

        /**
         * Default no-op, so a traffic element click is dropped unless an implementer overrides
         * this method.
         */
        default void onTrafficElementClick(com.didi.map.core.element.TrafficElement element) {}

        void setMap(com.didi.map.outer.map.MapHolder map);

        void setStartPoint(LatLng point);

        void setViewMode(NavigationAdapter.ViewMode mode);

        void changeViewMode(NavigationAdapter.ViewMode mode, boolean animate);

        /**
         * Receives one of the four TouchToCloseStatus values. A switch over it must cover
         * ACTION_DOWN, ACTION_UP_CANCEL, ACTION_UP_EXECUTE and ACTION_CANCEL to handle every case.
         */
        void onTouchToCloseStatus(TouchToCloseStatus status);

        /**
         * Takes NavigationView.ItemListener, the same nested type that
         * NavigationView.setItemListener takes, so one listener object can be handed to both
         * sides.
         */
        void setItemListener(DiDiNavigationContract.NavigationView.ItemListener listener);

        /**
         * Each setter from here through setNavigationStatusListener takes a single callback or
         * provider. Most of these types are nested in Navigator below; the touch, dynamic route,
         * mission and status listeners come from other packages.
         */
        void setSwitchListener(SwitchListener listener);

        void setPositionEventListener(PositionEventListener listener);

        void setActionCallback(ActionCallback callback);

        void setStateProvider(StateProvider provider);

        void setQueryCallback(QueryCallback callback);

        void setTrafficEventListener(TrafficEventListener listener);

        void setArrivedEventListener(ArrivedEventListener listener);

        void setViewStateHandler(ViewStateHandler handler);

        void setResultListener(ResultListener listener);

        void setRouteReportListener(RouteReportListener listener);

        void setMapElementProvider(MapElementProvider provider);

        void setRouteItemListener(RouteItemListener listener);

        void setMessageListener(MessageListener listener);

        void setArrivalListener(ArrivalListener listener);

        void setHistoryLineListener(HistoryLineListener listener);

        void setSpeedInfoListener(SpeedInfoListener listener);

        void setValueProvider(ValueProvider provider);

        void setVoiceListener(VoiceListener listener);

        void setTouchToCloseListener(NavTouchToCloseView.TouchListener listener);

        void setDynamicRouteListener(DynamicRouteListener listener);

        void setNaviMissionListener(NaviMissionListener listener);

        void setNavigationStatusListener(com.didi.navi.outer.navigation.NavigationListeners.StatusListener listener);

        void setRouteItem(NavRouteItem routeItem, String from);

        void updateLocation(DIDILocation location);

        void setTraceId(String traceId);

        void setRouteScheme(String scheme, boolean enabled);

        void uploadTrajectory(List<DriverRouteParamReq.TrajectoryPoint> pointList);

        void zoomToElements(List<MapElement> elements, int left, int top, int right, int bottom);

        /**
         * Takes a bounds list, then left, top, right and bottom, then an int mode. The mode is the
         * last argument here, while setPreviewBounds places its route mode among its ints.
         */
        void setOverviewBounds(List<DidiMap.ViewBounds> bounds, int left, int top, int right, int bottom, int mode);

        void zoomToElementsAndPoints(List<MapElement> elements, List<LatLng> points, int padding);

        /**
         * Combines the elements, points and single padding of zoomToElementsAndPoints with the
         * bounds list and four-side insets of setOverviewBounds, but drops that method's mode. The
         * padding int comes before the bounds, not among the four sides.
         */
        void zoomToElementsWithBounds(List<MapElement> elements, List<LatLng> points, int padding,
                List<DidiMap.ViewBounds> bounds, int left, int top, int right, int bottom);

        /**
         * Priorities are keyed by MapElement, so lookups depend on how that class defines equals
         * and hashCode. Putting an equal element twice into the map replaces the first priority
         * rather than adding a second one.
         */
        void setElementPriorities(Map<MapElement, Integer> elements, boolean scale);

        void setRecordTrack(boolean record);

        void setFeatureState(boolean enabled, int type, String extra);

        void setContinueOnFailure(boolean continueNav, String msg);

        /**
         * Takes six booleans named only by position. An argument in the wrong slot still compiles,
         * so callers must match the order exactly.
         */
        void setDisplayOptions(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth);

        boolean exploreRoute(NavRouteItem routeItem);

        /**
         * Shares text and its last four parameters, in the same order, with
         * NavigationView.showVoiceAssistant. That method adds a leading visible flag and an
         * AssistantConfig after text.
         */
        boolean startVoiceAssistant(String text, boolean exclusive, WakeViewPosition wakeViewPosition, WakeScene wakeScene, boolean startFloat);

        com.didi.nav.sdk.common.model.NavRecord getNavRecord(String key);

        void refresh();

        void setDriverBehaviorAssessment(boolean visible);

        boolean isDriverBehaviorAssessmentValid(int keyDriverBehaviorAssessment);

        void hideOverlay();

        void setOverlayType(int type);

        void setOverlayVisible(boolean visible);

        boolean isRouteSelected(String routeId);

        void setReleaseHidden(boolean hideRelease);

        boolean isReleaseHidden();

        void setAutoReroute(boolean enable);

        boolean isAutoReroute();

        boolean isSerialEnabled();

        void setStayVisible(boolean stay);

        boolean isStayVisible();

        String getDebugInfo();

        DiDiNavigationContract.NavigationView getNavigationView();

        List<TrafficEventRoutePoint> getTrafficEventPoints(long time);

        void setCameraType(int type);

        void setCityCode(String cityCode);

        void setCameraDetection(boolean enable);

        String getRouteTag();

        void setDrowsinessDetection(boolean enable);

        boolean isDrowsinessDetection();

        int getPassedDistance();

        int convertIndex(int index);

        void clearMapElements();

        void setTrafficVisible(boolean visible);

        void updateTraffic();

        void setTrafficStyle(int style);

        void setTrafficEnabled(boolean enable);

        void onNavigationReady();

        void setVoiceType(int type);

        void setOffRouteAvoid(String offRouteAvoid);

        void setVirtualPointEnabled(boolean enable);

        void setRecordEnabled(boolean record);

        boolean isRecordEnabled();

        String getSdkVersion();

        void setOverviewMode(boolean overview);

        boolean isOverviewMode();

        void resetRecordFlag();

        /**
         * Default no-op, and no getter here reads the id back, so an implementer that keeps the
         * default simply discards it.
         */
        default void setTrackId(long trackId) {}

        void setSourcePage(String page);

        void setFirstRequest(boolean firstRequest);

        boolean hasCapability(int capability);

        void setCarViewMode(boolean carView);

        boolean isCarViewMode();

        LatLng getCurrentLatLng();

        void setLocationFollow(boolean follow);

        com.didi.nav.sdk.common.navigation.NavigationState getNavigationState();

        void setNightMode(boolean night);

        void restoreNetwork();

        /**
         * Default no-op, while restoreNetwork above is abstract: every implementer must define
         * that method, but this one may stay empty.
         */
        default void setNetworkAvailable(boolean available) {}

        float getSpeedLimit();

        boolean enterBackground(boolean enable);

        com.didi.navi.outer.data.NavData getNavData(long time);

        void recalculateRoute();

        void setCarModel(String carModel);

        void setNeedSamePoint(boolean needSamePoint);

        boolean isRouteTypeSupported(int routeType);

        void showRouteDetail();

        void setRouteDetailType(int type);

        void setRouteDetailTitle(String title);

        void setRouteDetailEnabled(boolean enable);

        String getOffRouteAvoid();

        void setOffRouteAvoidEnabled(boolean isOffRouteAvoid);

        int getParkingState(int type);

        void startParkingDetection();

        void setVoiceCommandEnabled(boolean isOpen);

        String getAltitudeInfo();

        void setForeground(boolean enable);

        boolean isForeground();

        void setHeadImageEnabled(boolean enable);

        boolean isHeadImageEnabled();

        int getPlanId();

        void openMatcher();

        void setMatcherType(int type);

        void setMatcherUrl(String url);

        void setMatcherEnabled(boolean on);

        void startHighwaySwitch();

        void setHighwaySwitchType(int type);

        void setHighwaySwitchEnabled(boolean enable);

        void setFatigueDetection(boolean enable);

        boolean isFatigueDetection();

        void setOffRouteDetection(boolean enable);

        boolean isOffRouteDetection();

        void triggerEvent();

        void setEventType(int type);

        void setEventEnabled(boolean enable);

        boolean handleEvent(String id);

        void requestElevation();

        void setElevationEnabled(boolean enable);

        String getElevationInfo();

        void setHeightProgressEnabled(boolean enable);

        void enterDemoMode();

        void setDemoMode(boolean demo);

        String getHeightInfo();

        void loadHistoryShape();

        void setHistoryShapeCount(int count);

        void setHistoryShapeId(String id);

        void setHistoryShapeEnabled(boolean isOpenHistoryShape);

        void updateView();

        void setUpdateViewImmediately(boolean updateViewIm);

        NavigationAdapter.ViewMode getViewMode();

        void setFullScreen(boolean fullScreen);

        /**
         * Default no-op, yet isDistanceDetection below is abstract. An implementer that keeps this
         * default still has to answer the query, and calls made here cannot change what it
         * reports.
         */
        default void setDistanceDetection(boolean detectDistance) {}

        boolean isDistanceDetection();

        void startComponentRequest();

        void setComponentType(int type);

        void setComponentRequest(boolean component);

        void applyVehicleInfo();

        void setVehicleType(int type);

        void setLargeVehicle(boolean large);

        void startCapture();

        void setVideoCount(int videoCount);

        void setCaptureEnabled(boolean capture);

        void clearRoute();

        void recenter();

        boolean isPaused();

        void onStartView();

        String getCurrentRoadName();

        com.didi.navi.outer.navigation.NavigationListeners.RouteInfo getRouteInfo();

        boolean isGuiding();

        int getRemainDistance();

        boolean isMapLoaded();

        boolean isNavigating();

        /**
         * Returns null unless overridden, so callers must null-check before reading any
         * NavSpeedInfo field. SpeedInfoListener.onSpeedInfo is a separate channel typed with the
         * same class.
         */
        default NavSpeedInfo getSpeedInfo() {
            return null;
        }

        /**
         * Returns -1 unless overridden, a value outside the MODE_ range of 1 to 4. A caller can
         * test for -1 to detect an implementer that does not report a mode.
         */
        default int getMode() {
            return -1;
        }

        TrafficCauseInfo getTrafficCauseInfo();

        void onDestroyView();

        int getTotalTime();

        String getRouteId();

        boolean isDayMode();

        void onResumeView();

        /**
         * Has a single abstract method, so it can be supplied as a lambda or method reference. The
         * same holds for RouteItemListener, MapElementProvider, SwitchListener, ValueProvider,
         * ActionCallback, SpeedInfoListener, PositionEventListener and ResultListener.
         */
        interface MessageListener {
            void onMessage(String msg);
        }

        /**
         * Declares four abstract callbacks with no defaults, so it cannot be a lambda and an
         * implementer must write all four even if it uses only one.
         */
        interface TrafficEventListener {
            void onTrafficElement(com.didi.map.core.element.TrafficElement link);

            void onTrafficElementAvoid(com.didi.map.core.element.TrafficElement link, boolean isAvoidEvent);

            void onDetectEvent(boolean isDetectEvent);

            void onNotifyTrafficDialogEvent(ClickBlockBubbleParam clickBlockBubbleParam);
        }

        interface RouteItemListener {
            void onRouteItem(NavRouteItem mission);
        }

        /**
         * Returns List<MapElement>, the element type that zoomToElements and its variants take.
         */
        interface MapElementProvider {
            List<MapElement> getMapElements();
        }

        /**
         * Declares four abstract methods, so it is not a lambda target. onVoiceMessage takes a
         * route id as a String, the same type getRouteId returns.
         */
        interface VoiceListener {
            void onVoiceReset();

            void onLostVoices(NavLostVoicesInfo info);

            void onVoiceEvent(com.didi.navi.outer.navigation.NavVoiceEvent event);

            void onVoiceMessage(String msg, String routeId);
        }

        interface HistoryLineListener {
            void onHistoryLine(boolean hasHistoryLine);

            void onHistoryLineResult(boolean result, int value);
        }

        interface RouteReportListener {
            void onRouteItemReport(NavRouteItem routeItem, String pageId);

            void onReport(String report);
        }

        interface ArrivalListener {
            void onArrivalCancel();

            void onArrivalStart();

            void onArrivedEvent(String value, NavArrivedEventBackInfo info);
        }

        interface SwitchListener {
            void onSwitch(boolean on);
        }

        interface ValueProvider {
            int getValue();
        }

        interface ActionCallback {
            void onAction();
        }

        interface SpeedInfoListener {
            void onSpeedInfo(NavSpeedInfo info);
        }

        interface PositionEventListener {
            /**
             * Both arguments are int, in the order pos then eventNo, so swapping them still
             * compiles.
             */
            void onPositionEvent(int pos, int eventNo);
        }

        interface ResultListener {
            void onResult(boolean result);
        }

        /**
         * Declares every method of StateProvider (isShowing, isEnabled, isReady, reset) plus show,
         * hide, isActive and isVisible, yet does not extend it. A ViewStateHandler therefore can't
         * be passed where a StateProvider is expected without wrapping.
         */
        interface ViewStateHandler {
            boolean isShowing();

            boolean isEnabled();

            boolean isReady();

            void show();

            boolean isActive();

            void hide();

            void reset();

            boolean isVisible();
        }

        interface StateProvider {
            boolean isShowing();

            boolean isEnabled();

            boolean isReady();

            void reset();
        }

        /**
         * onStart is a default no-op, so two abstract methods remain and the interface is not a
         * lambda target. An implementer has to write onSuccess and onError.
         */
        interface QueryCallback {
            default void onStart() {}

            void onSuccess(com.didi.nav.sdk.common.model.QueryResult result);

            void onError(String error);
        }

        /**
         * This type and ArrivalListener both declare an onArrivedEvent taking
         * NavArrivedEventBackInfo, but with different parameter lists. One class can implement
         * both, and the two methods overload rather than clash.
         */
        interface ArrivedEventListener {
            void onLeave();

            void onArrive();

            void onArrivedEvent(NavArrivedEventBackInfo info, boolean arrived);
        }
    }

    /**
     * Ordinals follow declaration order, from ACTION_DOWN at 0 to ACTION_CANCEL at 3. Inserting or
     * reordering values shifts those ordinals for anything that stores them.
     */
    enum TouchToCloseStatus {
        ACTION_DOWN,
        ACTION_UP_CANCEL,
        ACTION_UP_EXECUTE,
        ACTION_CANCEL
    }

    /**
     * Extends BaseView parameterized by Navigator, tying each view to the Navigator type used by
     * attachNavigationView and getNavigationView. Among the methods declared here, only
     * setLocationText, onGuidanceInfo, showImage, onGuidanceVisible, getExtraHeight and
     * onPanelRefresh have defaults.
     */
    interface NavigationView extends com.didi.nav.sdk.common.BaseView<DiDiNavigationContract.Navigator> {
        /**
         * TYPE_ runs 1 to 3, STYLE_ 1 to 2 and STAGE_ 1 to 3. So TYPE_TWO, STYLE_TWO and STAGE_TWO
         * all equal 2, and an int alone doesn't show which group it came from.
         */
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int STYLE_TWO = 2;
        int STAGE_TWO = 2;
        int STAGE_THREE = 3;
        int STAGE_ONE = 1;
        int TYPE_THREE = 3;
        int STYLE_ONE = 1;

        View wrapView(View view);

        String getTitle();

        void setBottomHeight(int height);

        void setTip(String info);

        /**
         * Takes ArrayList rather than List, as updateHighwayFacilities does, so a caller holding
         * another List type must copy it into an ArrayList first.
         */
        void showHighwayFacilities(ArrayList<NavHighwayFacility> highwayFacilities);

        void setVoiceMuted(boolean muted);

        void updateCameraView(boolean traScale, int cameraId, boolean cameraView);

        void onModeChanged(boolean first, boolean second);

        String getSubtitle();

        void setTopHeight(int height);

        default void setLocationText(String location) {}

        void setForbidMode(boolean forbid);

        void updateLaneView(boolean visible, int index, boolean highlight);

        String getStatus();

        void setScreenWidth(int widthScreenNum);

        void updateProgress(int current, int total, float ratio);

        void updateRemain(int distance, int time, int type);

        /**
         * Default no-op, as is onGuidanceVisible, so guidance updates are dropped by any view that
         * overrides neither method.
         */
        default void onGuidanceInfo(int type,
                com.didi.navi.outer.navigation.GuidanceInfo guidanceInfo, String extra) {}

        void setIcons(Bitmap first, Bitmap second);

        default void showImage(Bitmap bitmap, String name, String errorCode) {}

        void setErrorView(View view);

        /**
         * Takes fourteen positional parameters, six of them boolean and two of them long (id and
         * timestamp). Swapped booleans compile silently, so keep the order: visible, then animate,
         * clickable and closable, then highlight and autoHide after textParam.
         */
        void showDynamicRoutePanel(ViewGroup container, long id, String title, int type, int style, boolean visible, int duration, boolean animate,
                boolean clickable, boolean closable, long timestamp, DynamicRouteListener.TextParam textParam, boolean highlight, boolean autoHide);

        /**
         * Here duration is a long and comes after the three Strings, whereas showDynamicRoutePanel
         * takes it as an int. Five arguments separate type from style.
         */
        void showConfigPanel(ViewGroup container,
                com.didi.nav.sdk.common.model.PanelConfig.Options options,
                boolean visible, int type, String title, String subtitle, String extra, long duration, boolean clickable, int style);

        /**
         * Here duration sits between subtitle and extra, not after extra as in showConfigPanel.
         * The panel methods are therefore not interchangeable by argument position.
         */
        void showInfoPanel(ViewGroup container, boolean visible, int type, String title, String subtitle, long duration, String extra,
                String action, boolean clickable);

        /**
         * Places type after the title and subtitle Strings, whereas showInfoPanel places it before
         * them.
         */
        void showDetailPanel(ViewGroup container, boolean visible, long id, String title, String subtitle, int type, String extra,
                long duration);

        void showItemPanel(ViewGroup container, boolean visible,
                List<com.didi.nav.sdk.common.model.PanelItem> items, String title);

        void setEventHandler(com.didi.nav.sdk.common.model.EventHandler handler);

        void setClickHandler(com.didi.nav.sdk.common.model.ClickHandler handler);

        void setStateHandler(com.didi.nav.sdk.common.model.StateHandler handler);

        /**
         * Accepts the same ItemListener type as Navigator.setItemListener.
         */
        void setItemListener(ItemListener listener);

        void showTrafficCause(TrafficCauseInfo info);

        void setRouteName(String name);

        void showMessage(String message, int type);

        void showTitledMessage(String title, String message);

        void setContent(String content, boolean model);

        void updateHighwayFacilities(ArrayList<NavHighwayFacility> highwayFacilities);

        void setInteractive(boolean interactive);

        void setIndicator(boolean visible, int type);

        void setBadge(boolean visible, int count, String text);

        void updateSignal(boolean visible, int level, boolean weak);

        /**
         * Uses NavSpeedInfo, the type that Navigator.getSpeedInfo returns, and that method may
         * return null under its default.
         */
        void updateSpeed(boolean visible, NavSpeedInfo info);

        default void onGuidanceVisible(boolean visible,
                com.didi.navi.outer.navigation.GuidanceInfo guidanceInfo) {}

        void showVoiceAssistant(boolean visible, String text,
                com.didi.nav.sdk.common.assistant.AssistantConfig config, boolean exclusive,
                WakeViewPosition wakeViewPosition, WakeScene wakeScene, boolean startFloat);

        void setBanner(boolean visible, String title, String subtitle);

        void setNotice(boolean visible, String text, boolean highlight);

        void setMusicMode(boolean enabled, boolean music);

        void setControlsVisible(boolean first, boolean second, boolean third);

        boolean onKeyDown(int keyCode, KeyEvent event);

        void hideBanner();

        void setActionText(String action);

        void setAutoMode(boolean auto);

        void resetOverview();

        void setOverviewRoute(boolean overviewRoute);

        void showVirtualHint();

        void showRoadName();

        void showNetworkError();

        int getPanelHeight();

        /**
         * Returns 0 unless overridden, so adding it to getPanelHeight, getTopHeight or
         * getBottomHeight changes nothing for views that keep the default.
         */
        default int getExtraHeight() {
            return 0;
        }

        void setTheme(int theme);

        void setSubtitle(String subtitle);

        void setCheckInVisible(boolean visible);

        boolean isPanelShowing();

        void removeViews();

        void showGuide();

        com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView getRoadConditionView();

        void setRoadConditionVisible(boolean enable);

        void refreshRoadCondition();

        void setRoadConditionEnabled(boolean enable);

        void setArrivalViewVisible(boolean visible);

        boolean isArrivalViewVisible();

        void showTrafficDialog();

        int getToolbarHeight();

        void hideTrafficDialog();

        void updateDistortion();

        void setDistortionMode(String mode);

        void setDistortionEnabled(boolean enable);

        void stopRecording();

        int getBottomHeight();

        void startRecording();

        void showCongestion();

        void hideCongestion();

        void setSafetyVisible(boolean visible);

        boolean isSafetyVisible();

        boolean checkSafety(String key);

        View getErrorView();

        void setRemainTimeClosed(boolean closeRemainTime);

        int getTopHeight();

        void setStorageAvailable(boolean available);

        boolean isStorageAvailable();

        boolean isRecording();

        void showSpeedPanel();

        void hideSpeedPanel();

        /**
         * Default no-op, so a view that does not override it ignores refresh requests.
         */
        default void onPanelRefresh() {}

        void setPanelLocked(boolean locked);

        void showLaneView();

        void setLaneViewEnabled(boolean enable);

        void hideEventList();

        void showEventList();

        void showScaleView();

        void setScaleViewVisible(boolean visible);

        void showWarning();

        void hideWarning();

        void showTrafficInfo();

        void hideTrafficInfo();

        void switchRoute();

        void setSwitchRouteEnabled(boolean enable);

        void showCompass();

        void hideCompass();

        void resetView();

        void showSpeedLimit();

        void setSpeedLimitVisible(boolean visible);

        void showServiceArea();

        void setServiceAreaVisible(boolean visible);

        void showExitInfo();

        void setExitInfoVisible(boolean visible);

        void onExploreCameraEvent(List<com.didi.navi.outer.navigation.CameraInfo> cameraDetail);

        /**
         * Has three abstract methods, so it is not a lambda target. onItemSelected and onItemClick
         * share the same int signature, so an implementer can tell selection from a click only by
         * which of the two methods is called.
         */
        interface ItemListener {
            void onItemSelected(int index);

            void onReset();

            void onItemClick(int index);
        }
    }

}
