/*
 * Holds the client's shared runtime state as one lazily created object that other classes reach
 * through getInstance and then read or change through accessors. Most members are plain getters
 * and setters over strings, flags, collections and Swing components. A few methods compute.
 * getConfigValue and its integer wrappers read configMap. getCachedIcon and getImageIcon fill one
 * static, path-keyed image cache, and getImageIcon can load remote images relative to serverRoot.
 * isCacheExpired judges a file's freshness from cacheMode and maxAgeHours, and getTypeLabel looks
 * up typeMap by the session token. Building the instance creates the working collections and
 * subscribes one message handler to four groups of upload event topics on EventBus.
 */
package com.fennorio.client.transfer.model;

import com.fennorio.client.batch.Batch;
import com.fennorio.client.transfer.ClockTicker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.LogConfigurator;
import com.fennorio.client.event.MessageDialogSubscriber;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.collab.dms.common.domain.SearchParameterVO;
import com.fennorio.collab.installedclient.persistence.transfer.AsiteNavigatorUSP;
import com.fennorio.i18n.domain.LocaleVO;

import java.awt.Component;
import java.awt.MediaTracker;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;

import org.bushe.swing.event.EventBus;
import org.w3c.dom.Node;

import unnamed.StringDecoder;

/**
 * 应用程序的会话状态管理器。
 * 维护当前浏览状态、UI组件引用、请求/响应数据和应用设置。
 * 单例模式 - 每个JVM只有一个实例。
 */
public class ClientSession {

    /**
     * Kept as the array passed to setCmdArgs, not a copy, so later changes to that array by the
     * caller show through getCmdArgs.
     */
    String[] cmdArgs;
    private String sourceName;
    private String pageTitle;
    /**
     * The constructor is private and only getInstance calls it, so this is non-null whenever any
     * ClientSession exists; getImageIcon relies on that when it reads columnCount through this
     * static field instead of through this.
     */
    private static ClientSession instance;
    /**
     * Static cache from a path or file name to its ImageIcon, created in the static initializer
     * and shared by getCachedIcon and getImageIcon. No method here removes entries, so each
     * distinct key is loaded at most once per JVM and the same icon object is handed to every
     * later caller.
     */
    public static HashMap imageCache;
    private boolean busy;
    private ArrayList pendingItems;
    private HashMap settingsMap;
    private String selectedKey;
    private int rowCount;
    public boolean enabled;
    private String serverUrl;
    private Set selectedIds;
    public static final String configKey;
    private int depth;
    public String currentView;
    private boolean cancelled;
    private boolean asyncNotify;
    private String servletType;
    private String workspaceId;
    private String itemName;
    private String position;
    private String cabinetId;
    private String environment = "";
    private String password;
    private String companyId;
    private String contextName;
    private String sortColumn;
    private AsiteNavigatorUSP navigatorServices;
    private String userName;
    private ClockTicker activeController;
    private boolean loggedIn;
    private String statusMessage;
    private boolean autoRefresh;
    private String headerText;
    private HashMap configMap;
    /**
     * Receives every upload event topic the constructor subscribes. Holding it in a field keeps a
     * strong reference, which matters because EventBus.subscribe keeps subscribers only weakly by
     * default.
     */
    MessageDialogSubscriber eventHandler;
    private JComboBox filterCombo;
    private boolean editable;
    private String currentUser;
    private ArrayList history;
    private String pendingTitle;
    private String sessionToken;
    private String returnUrl;
    private HashMap typeMap;
    private Node xmlNode;
    private JPanel mainPanel;
    private ArrayList selectedRows;
    public static String defaultLabel;
    private String currentUrl;
    private HashMap contextMap;
    private String searchText;
    private String tooltip;
    private boolean ready;
    private boolean visible;
    private int pageIndex;
    private int maxRows;
    private JFrame mainFrame;
    /**
     * Declared volatile so a thread polling isRunning sees a value written by setRunning on
     * another thread.
     */
    private volatile boolean running;
    private JLabel statusLabel;
    private boolean debugMode;
    private List queue;
    private HashMap cachedMap;
    private String lastKey;
    /**
     * Largest file age, in whole hours, that isCacheExpired still treats as fresh when cacheMode
     * is 1. The constructor sets it to 2 and no method here changes it.
     */
    private int maxAgeHours;
    private int[] selectedIndices;
    private String currentFile;
    public int viewMode;
    private int defaultWidth;
    private String theme;
    private String lastDirectory;
    private boolean dirty;
    private String lastRequest;
    /**
     * Selects the rule in isCacheExpired: 0 treats every file as expired, 1 compares the file's
     * age with maxAgeHours, and any other value never reports expiry. It starts at 0.
     */
    private int cacheMode;
    private Batch connection;
    private Map paramMap;
    private HashMap sessionMap;
    private String appVersion;
    private HashMap requestMap;
    private String baseUrl;
    private String pageUrl;
    /**
     * The constructor stores a LinkedHashMap here, so iteration follows insertion order unless
     * setOrderedMap swaps in a Map with other ordering.
     */
    private Map orderedMap;
    /**
     * Base address for remote images, assigned in the static initializer. Both getImageIcon and
     * getServerRoot append a decoded suffix to it before use rather than using it bare.
     */
    public static String serverRoot;
    private String statusText;
    private boolean initialized;
    private String filterText;
    private boolean hidden;
    private String queryString;
    private String selectedNode;
    private String windowTitle;
    public boolean dialogOpen;
    private HashMap groupMap;
    private JToolBar toolBar;
    private String cookieValue;
    private JPanel contentPanel;
    private String userId;
    private boolean expanded;
    /**
     * Stored only for other code to reach through getWorker; this class never starts, joins or
     * interrupts the thread.
     */
    private Thread worker;
    private String searchKey;
    private String sessionKey;
    private HashMap responseMap;
    public String nextPage;
    private int height;
    public int pageSize;
    private boolean checked;
    private HashMap attributes;
    private HashMap extraMap;
    private boolean locked;
    private HashMap filterMap;
    private SearchParameterVO searchParams;
    private String locale;
    private String pathPrefix;
    private String activeTab;
    private String headerKey;
    private boolean confirmed;
    private String rawText;
    private JTable dataTable;
    private boolean readOnly;
    private String lastError;
    private int rowLimit;
    private HashMap childMap;
    private HashMap itemMap;
    private List items;
    private LocaleVO localeInfo;
    private JScrollPane scrollPane;
    /**
     * Created inline with initial capacity 0, so it is non-null from construction and grows on its
     * first put.
     */
    public HashMap overrides = new HashMap(0);
    private HashMap preferences;
    private String currentPath;
    private HashMap modelMap;
    private String displayName;
    private int columnCount;
    private JTree navTree;
    private String requestUrl;
    private String outputPath;
    private boolean refreshing;
    private String documentId;
    private String nodeId;
    private String helpUrl;
    private HashMap statusMap;
    private boolean selected;
    private int[] rowIndices;
    private int retryCount;
    private boolean connected;
    private int timeoutMs;
    private HashMap parameters;

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setActiveController(ClockTicker activeController) {
        this.activeController = activeController;
    }

    public List getItems() {
        return items;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public HashMap getGroupMap() {
        return groupMap;
    }

    public int getIntSetting() {
        // Looks up a config entry under a fixed decoded key and parses it with Integer.parseInt,
        // which throws NumberFormatException unless the text is a decimal integer. When configMap
        // is null, the fallback text from getConfigValue is what gets parsed, so it too must be
        // numeric.
        return Integer.parseInt(this.getConfigValue(StringDecoder.decode("")));
    }

    public String getUserName() {
        return userName;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getIntOption() {
        // Same lookup-then-parse pattern as getIntSetting. Nothing is cached, so each call repeats
        // the map lookup and the parse.
        return Integer.parseInt(this.getConfigValue(StringDecoder.decode("")));
    }

    public void setLastRequest(String lastRequest) {
        this.lastRequest = lastRequest;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public HashMap getSessionMap() {
        // Returns the live map held by this session, not a copy, so a caller's puts and removes
        // change session state directly.
        return sessionMap;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public HashMap getContextMap() {
        return contextMap;
    }

    public void putRequestEntry(String key, HashMap value) {
        // HashMap.put replaces any entry already under the same key. requestMap is non-null after
        // construction, but setRequestMap can install null, and then this call throws
        // NullPointerException.
        requestMap.put(key, value);
    }

    public void setFilterMap(HashMap filterMap) {
        this.filterMap = filterMap;
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    public JTable getDataTable() {
        return dataTable;
    }

    public void setSelectedIndices(int[] selectedIndices) {
        this.selectedIndices = selectedIndices;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public LocaleVO getLocaleInfo() {
        return localeInfo;
    }

    public void setConfigMap(HashMap cfgMap) {
        this.configMap = cfgMap;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int[] getSelectedIndices() {
        return selectedIndices;
    }

    public void putAttribute(String key, Object value) {
        // A repeated key replaces the earlier value. HashMap accepts null keys and values, so
        // neither is rejected here.
        attributes.put(key, value);
    }

    public void clearQueue() {
        // Empties the list in place, so any reference obtained earlier from getQueue sees it empty
        // too.
        queue.clear();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public ArrayList getHistory() {
        return history;
    }

    public void setWorker(Thread worker) {
        this.worker = worker;
    }

    public void clearRequestMap() {
        // Clears the map in place; nested maps stored by putRequestEntry are dropped from it, not
        // cleared themselves.
        requestMap.clear();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void putItemEntry(String key, HashMap value) {
        // Stores a nested map per key, later read back with getItemMap(String); a second put under
        // the same key replaces the first.
        itemMap.put(key, value);
    }

    public void setTypeMap(HashMap typeMap) {
        this.typeMap = typeMap;
    }

    public String getUserId() {
        return userId;
    }

    public HashMap getStatusMap() {
        return statusMap;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setConnection(Batch connection) {
        this.connection = connection;
    }

    public void setAttributes(HashMap attributes) {
        this.attributes = attributes;
    }

    public String getCurrentFile() {
        return currentFile;
    }

    public void setSelectedRows(ArrayList selectedRows) {
        this.selectedRows = selectedRows;
    }

    public Node getXmlNode() {
        return xmlNode;
    }

    public HashMap getResponseMap() {
        return responseMap;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public HashMap getConfigMap() {
        return configMap;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setPathPrefix(String pathPrefix) {
        this.pathPrefix = pathPrefix;
    }

    public String getHeaderKey() {
        return headerKey;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void putResponseEntry(String key, HashMap value) {
        // Same replace-on-duplicate-key rule as putRequestEntry, applied to responseMap, which
        // clearResponseMap empties.
        responseMap.put(key, value);
    }

    public void setCmdArgs(String[] cmdArgs) {
        this.cmdArgs = cmdArgs;
    }

    public HashMap getSettingsMap() {
        return settingsMap;
    }

    public void setParameters(HashMap parameters) {
        this.parameters = parameters;
    }

    public ArrayList getPendingItems() {
        return pendingItems;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setChildMap(HashMap childMap) {
        this.childMap = childMap;
    }

    public boolean isDirty() {
        return dirty;
    }

    public String getLastError() {
        return lastError;
    }

    public HashMap getRequestMap() {
        // Hands out the live requestMap, the same object that putRequestEntry and clearRequestMap
        // act on.
        return requestMap;
    }

    public void setContextMap(HashMap contextMap) {
        this.contextMap = contextMap;
    }

    public int getRowLimit() {
        return rowLimit;
    }

    public HashMap getParameters() {
        return parameters;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setLastKey(String lastKey) {
        this.lastKey = lastKey;
    }

    public Batch getConnection() {
        return connection;
    }

    public void setContentPanel(JPanel contentPanel) {
        this.contentPanel = contentPanel;
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

    public JTree getNavTree() {
        return navTree;
    }

    public void setSettingsMap(HashMap settingsMap) {
        this.settingsMap = settingsMap;
    }

    public void setRowLimit(int rowLimit) {
        this.rowLimit = rowLimit;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setScrollPane(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setNavigatorServices(AsiteNavigatorUSP navigatorServices) {
        this.navigatorServices = navigatorServices;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public HashMap getFilterMap() {
        return filterMap;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setSelectedNode(String selectedNode) {
        this.selectedNode = selectedNode;
    }

    public String getSettingString() {
        // Returns the raw config text under a fixed key without parsing, so unlike the integer
        // getters it cannot throw NumberFormatException.
        return this.getConfigValue(StringDecoder.decode(""));
    }

    public Set getSelectedIds() {
        return selectedIds;
    }

    public int getDepth() {
        return depth;
    }

    public ArrayList getSelectedRows() {
        return selectedRows;
    }

    public void resetSelectedIds() {
        // Installs a new empty HashSet instead of clearing the old one. A set obtained earlier
        // from getSelectedIds keeps its contents and is no longer the one this session holds.
        selectedIds = new HashSet();
    }

    public void setHistory(ArrayList history) {
        this.history = history;
    }

    public void setFilterCombo(JComboBox filterCombo) {
        this.filterCombo = filterCombo;
    }

    public HashMap getModelMap() {
        return modelMap;
    }

    public String getConfigValue(String key) {
        // Only a null map is guarded. When configMap is set, the key must be present, because the
        // looked-up value is dereferenced with toString.
        if (configMap != null) {
            return configMap.get(key).toString();
        }
        // With no config map loaded, every caller gets this decoded default instead of a lookup
        // result, including the integer getters that then parse it.
        return StringDecoder.decode("");
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getLastKey() {
        return lastKey;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setOrderedMap(Map orderedMap) {
        this.orderedMap = orderedMap;
    }

    public void setModelMap(HashMap modelMap) {
        this.modelMap = modelMap;
    }

    public String getRawText() {
        return rawText;
    }

    public String getFilterText() {
        return filterText;
    }

    public void clearItems() {
        // Clears whatever list items holds now: the one made in the constructor unless setItems
        // replaced it.
        items.clear();
    }

    public String getLastDirectory() {
        return lastDirectory;
    }

    public void setGroupMap(HashMap groupMap) {
        this.groupMap = groupMap;
    }

    public void setDataTable(JTable dataTable) {
        this.dataTable = dataTable;
    }

    public String getActiveTab() {
        return activeTab;
    }

    /**
     * Leaves settingsMap, typeMap, contextMap, filterMap, configMap, preferences, extraMap and
     * parameters null until their setters run. So getTypeLabel, and getConfigValue's lookup path,
     * depend on those setters having been called first.
     */
    private ClientSession() {
        this.debugMode = false;
        this.initialized = false;
        this.pendingTitle = StringDecoder.decode("");
        this.itemMap = new HashMap();
        this.sessionMap = new HashMap();
        this.modelMap = new HashMap();
        this.ready = false;
        this.history = new ArrayList();
        // Set to null on purpose, so getCachedMap returns null until setCachedMap runs.
        this.cachedMap = null;
        this.paramMap = new HashMap();
        this.orderedMap = new LinkedHashMap();
        this.childMap = new HashMap();
        this.requestMap = new HashMap();
        this.cacheMode = 0;
        this.maxAgeHours = 2;
        // An empty array rather than null, so callers can read getSelectedIndices().length before
        // any selection exists.
        this.selectedIndices = new int[0];
        this.busy = false;
        this.selectedIds = new HashSet();
        this.dirty = false;
        // Starting values for timeoutMs and defaultWidth; within this class they are only stored
        // and returned by their accessors.
        this.timeoutMs = 970;
        this.defaultWidth = 665;
        this.statusMap = new HashMap();
        this.groupMap = new HashMap();
        this.enabled = true;
        this.pendingItems = new ArrayList();
        // Built before the subscription loop below, which passes this same handler to every
        // subscribe call; it wraps a fresh UploadHelper.
        this.eventHandler = new MessageDialogSubscriber(new UploadHelper());
        this.responseMap = new HashMap();
        this.hidden = false;
        this.lastRequest = null;
        this.attributes = new HashMap();
        this.autoRefresh = true;
        this.items = new ArrayList();
        this.queue = new ArrayList();
        // Goes through each topic in each of the four UploadEvents groups, so one handler object
        // receives info, notice, alert and refresh events alike.
        for (String[] topics : new String[][] { UploadEvents.INFO_TOPICS, UploadEvents.NOTICE_TOPICS, UploadEvents.ALERT_TOPICS, UploadEvents.REFRESH_TOPICS }) {
            for (String topic : topics) {
                EventBus.subscribe(topic, this.eventHandler);
            }
        }
    }

    public ClockTicker getActiveController() {
        return activeController;
    }

    public void setMainFrame(JFrame frame) {
        this.mainFrame = frame;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getTheme() {
        return theme;
    }

    public static ClientSession getInstance() {
        // The first call runs the constructor, including its EventBus subscriptions. Every later
        // call returns that same object.
        if (instance == null) {
            instance = new ClientSession();
        }
        return instance;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public String getLocale() {
        return locale;
    }

    public HashMap getPreferences() {
        return preferences;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getSelectedNode() {
        return selectedNode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Map getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map paramMap) {
        this.paramMap = paramMap;
    }

    public void setHeaderKey(String headerKey) {
        this.headerKey = headerKey;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setRequestMap(HashMap requestMap) {
        this.requestMap = requestMap;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setItemMap(HashMap itemMap) {
        this.itemMap = itemMap;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSessionMap(HashMap sessionMap) {
        this.sessionMap = sessionMap;
    }

    public void setCachedMap(HashMap cachedMap) {
        this.cachedMap = cachedMap;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setExtraMap(HashMap extraMap) {
        this.extraMap = extraMap;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int[] getRowIndices() {
        return rowIndices;
    }

    public ImageIcon getCachedIcon(String key) {
        // On a hit the stored icon is returned. On a miss an icon is built from key as a file name
        // and cached, even when no readable file exists there, because the ImageIcon constructor
        // does not throw for a missing file.
        if (ClientSession.imageCache.containsKey(key)) {
            return (ImageIcon)ClientSession.imageCache.get(key);
        }
        final ImageIcon icon = new ImageIcon(key);
        ClientSession.imageCache.put(key, icon);
        return icon;
    }

    public ImageIcon getImageIcon(Component component, String path) {
        // Stays null if building the URL fails, and that null is then what the method returns.
        ImageIcon icon = null;
        try {
            // The cache is checked first, so an icon first loaded under one columnCount setting
            // stays cached under that path even if columnCount later changes.
            if (ClientSession.imageCache.containsKey(path)) {
                return (ImageIcon)ClientSession.imageCache.get(path);
            }
            // 值为1时按本地路径加载，否则相对于服务器根地址加载
            if (ClientSession.instance.getColumnCount() == 1) {
                // A relative path here is taken relative to the process working directory, as
                // ImageIcon(String) reads from the file system.
                icon = new ImageIcon(path);
            } else {
                // The two-argument URL constructor resolves path against the base built from
                // serverRoot and a decoded suffix. A relative path is joined to the base's
                // directory, while a path carrying its own scheme replaces the base entirely. A
                // malformed base or path throws MalformedURLException and skips caching.
                icon = new ImageIcon(new URL(new URL(ClientSession.serverRoot + StringDecoder.decode("")), path));
            }
            try {
                // 等待图片完全加载
                MediaTracker tracker = new MediaTracker(component);
                tracker.addImage(icon.getImage(), 0);
                tracker.waitForID(0);
            } catch (InterruptedException e) {
                // 被中断时使用尚未加载完成的图片
            }
            // Reached even after an interrupted wait, so a partly loaded icon can be the one
            // cached for this path.
            ClientSession.imageCache.put(path, icon);
        } catch (MalformedURLException e) {
            // Only the message is printed to standard output. Nothing is cached, so the next call
            // with the same path tries the load again.
            System.out.println(StringDecoder.decode("")
                    + e.getMessage());
        }
        return icon;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getHeight() {
        return height;
    }

    public void clearPendingItems() {
        pendingItems.clear();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setSearchParams(SearchParameterVO searchParams) {
        this.searchParams = searchParams;
    }

    public SearchParameterVO getSearchParams() {
        return searchParams;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public String getLastPathSegment() {
        // The start is one past the last occurrence of a decoded separator, and the end drops the
        // final character of pageUrl. Example: a 20-character URL whose last separator is at index
        // 12 yields characters 13 through 18. With no separator, lastIndexOf gives -1 and the
        // slice starts at 0. pageUrl must be set, and the separator must not be its final
        // character, or substring throws StringIndexOutOfBoundsException.
        final int lastIndex = this.getPageUrl().lastIndexOf(StringDecoder.decode(""));
        return this.getPageUrl().substring(lastIndex + 1, this.getPageUrl().length() - 1);
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLocaleInfo(LocaleVO localeInfo) {
        this.localeInfo = localeInfo;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRowIndices(int[] rowIndices) {
        this.rowIndices = rowIndices;
    }

    public void setPendingTitle(String title) {
        this.pendingTitle = title;
    }

    public String getPendingTitle() {
        return pendingTitle;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setStatusLabel(JLabel statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setCurrentFile(String currentFile) {
        this.currentFile = currentFile;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String getLastRequest() {
        return lastRequest;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public HashMap getExtraMap() {
        return extraMap;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public HashMap getCachedMap() {
        return cachedMap;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSettingText() {
        return this.getConfigValue(StringDecoder.decode(""));
    }

    public String getStatusText() {
        return statusText;
    }

    public JComboBox getFilterCombo() {
        return filterCombo;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getNodeId() {
        return nodeId;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getTypeLabel() {
        // A token equal to a decoded marker short-circuits to a fixed label without touching
        // typeMap. Calling equals on the decoded string means a null token does not throw here and
        // falls through to the lookup.
        if (StringDecoder.decode("").equals(this.getSessionToken())) {
            return StringDecoder.decode("");
        }
        // typeMap must be set and must map the token to a HashMap that holds the label key; the
        // result is that entry's toString. Example: if the token maps to a map whose label entry
        // is a String, that string is returned unchanged.
        return ((HashMap)this.getTypeMap().get(this.getSessionToken())).get(StringDecoder.decode("")).toString();
    }

    public HashMap getItemMap(String key) {
        // Returns the nested map stored by putItemEntry under key, or null when the key is absent.
        // A value that is not a HashMap, for instance one placed through setItemMap, fails the
        // cast with ClassCastException.
        return (HashMap)itemMap.get(key);
    }

    public HashMap getItemMap() {
        // Returns the whole outer map, whereas the one-argument overload returns a single nested
        // entry from it.
        return itemMap;
    }

    public void clearAttributes() {
        attributes.clear();
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public HashMap getTypeMap() {
        return typeMap;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public void setPreferences(HashMap preferences) {
        this.preferences = preferences;
    }

    public boolean isCacheExpired(final String fileName) {
        // Starts false; only the branches below can turn it true.
        boolean expired = false;
        // Mode 0 reports expiry without looking at the file, so fileName may be null in this case.
        if (cacheMode == 0) {
            expired = true;
        }
        else if (cacheMode == 1 && fileName != null) {
            final File file = new File(fileName);
            if (file.exists()) {
                // Age in whole hours, truncated by long division. A file modified 2 hours 59
                // minutes ago gives 2, which is not above the default limit of 2, so it stays
                // fresh; one modified 3 hours ago gives 3 and is expired. A modification time in
                // the future gives a negative age and counts as fresh.
                final long age = (new Date().getTime() - file.lastModified()) / 3600000L;
                if (age > maxAgeHours) {
                    expired = true;
                }
            }
            else {
                // A file that does not exist is treated as expired.
                expired = true;
            }
        }
        return expired;
    }

    public void setStatusMap(HashMap statusMap) {
        this.statusMap = statusMap;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public void setLastDirectory(String lastDirectory) {
        this.lastDirectory = lastDirectory;
    }

    public void setActiveTab(String activeTab) {
        this.activeTab = activeTab;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setNavTree(JTree navTree) {
        this.navTree = navTree;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    public void enqueueLong(long value) {
        // Boxes the value as a Long. The raw List accepts it alongside elements of any other type,
        // so readers of getQueue must check types themselves.
        queue.add(new Long(value));
    }

    public boolean isBusy() {
        return busy;
    }

    public static String getServerRoot() {
        // Builds the string fresh on each call from serverRoot plus a decoded suffix, the same way
        // getImageIcon forms its base URL.
        return ClientSession.serverRoot + StringDecoder.decode("");
    }

    public void addPendingItem(String item) {
        pendingItems.add(item);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public HashMap getChildMap() {
        return childMap;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String[] getCmdArgs() {
        return cmdArgs;
    }

    public HashMap getAttributes() {
        return attributes;
    }

    public void putGroupEntry(String key, HashMap value) {
        // Stores one nested map per key in groupMap; a duplicate key replaces the earlier entry.
        groupMap.put(key, value);
    }

    public void putChildEntry(String key, HashMap value) {
        // Same replace-on-duplicate rule for childMap, which the constructor creates empty.
        childMap.put(key, value);
    }

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public List getQueue() {
        // Returns the live list, the same one enqueueLong appends to and clearQueue empties.
        return queue;
    }

    public void setXmlNode(Node xmlNode) {
        this.xmlNode = xmlNode;
    }

    public int getIntParameter() {
        return Integer.parseInt(this.getConfigValue(StringDecoder.decode("")));
    }

    public void setToolBar(JToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public boolean isReady() {
        return ready;
    }

    public void openUrl(URL url) {
        // Passes the URL unchanged to the LogConfigurator obtained with argument 2; this class
        // keeps no record of the URL.
        LogConfigurator.getInstance(2).configureFromUrl(url);
    }

    public void clearResponseMap() {
        responseMap.clear();
    }

    /**
     * 将导航树放到滚动面板的第四个子组件位置，已存在时先替换。
     */
    public JScrollPane getTreeScrollPane() {
        // A JScrollPane normally holds its viewport and two scroll bars as children, so a count of
        // 3 means no tree has been added yet. scrollPane and navTree must both have been set
        // through their setters before this call.
        if (scrollPane.getComponentCount() == 3) {
            scrollPane.add(navTree);
        } else {
            // Removing before adding makes the new tree land at index 3 again. This branch expects
            // a child at index 3, since Container.remove(int) throws when the index is out of
            // range.
            scrollPane.remove(3);
            scrollPane.add(navTree);
        }
        return scrollPane;
    }

    public int getIntProperty() {
        // Same parse-on-read as the other integer getters, with the same NumberFormatException on
        // non-numeric text.
        return Integer.parseInt(this.getConfigValue(StringDecoder.decode("")));
    }

    public Map getOrderedMap() {
        return orderedMap;
    }

    public AsiteNavigatorUSP getNavigatorServices() {
        return navigatorServices;
    }

    public void setMainPanel(JPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    public void addItem(String item) {
        // Appends to whatever list items holds now: the constructor's ArrayList unless setItems
        // replaced it.
        items.add(item);
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getServletType() {
        return servletType;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPosition() {
        return position;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getPassword() {
        return password;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void refreshSession() {
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public boolean isAsyncNotify() {
        return asyncNotify;
    }

    public boolean checkCancelled() throws InterruptedException {
        // Turns the cancelled flag into an InterruptedException for code that already handles that
        // exception. When the method returns normally the result is always false, because a true
        // flag throws first.
        if (cancelled) {
            throw new InterruptedException(StringDecoder.decode(""));
        }
        return cancelled;
    }

    public Thread getWorker() {
        return worker;
    }

    static {
        // Runs once when the class loads, before getInstance can build the singleton, so
        // imageCache exists even for icon lookups made during construction. configKey is final, so
        // this block is its one assignment.
        ClientSession.imageCache = new HashMap();
        configKey = StringDecoder.decode("");
        ClientSession.defaultLabel = StringDecoder.decode("");
        ClientSession.serverRoot = StringDecoder.decode("");
    }
}
