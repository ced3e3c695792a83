/*
 * Holds a mutable set of session settings with Lombok-generated getters and setters, plus a
 * field-by-field copy and value-based equals, hashCode and toString that each cover all sixteen
 * fields. The nested RefCountedHandle keeps a retain counter beside an AdInfo2 resource. copy()
 * passes the same handle reference on, so copies share one handle. Because handle equality
 * includes refCount, a retain() on a shared handle changes the equality and hash of the original
 * and of every copy together.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SessionConfig {

    private int index;
    private String subtitle;
    private String title;
    /**
     * Marked nullable, so callers reading the icon must allow for null; equals and hashCode
     * already treat null as a distinct value.
     */
    @Nullable
    private AdEventReporter icon;
    private Context context;
    private AdConfig model;
    private String label;
    private int mode;
    private String summary;
    private boolean active;
    private String name;
    private int level;
    private boolean enabled;
    private int version;
    private AdLoadManager2 config;

    /**
     * Compared by value in equals, so its mutable refCount becomes part of this object's equality
     * and hash.
     */
    private RefCountedHandle handle;

    /**
     * Builds the copy by plain field assignment, so every object field is the same instance as in
     * the source. Later changes to a shared handle, model or context show up in both; resetting a
     * field on one does not touch the other.
     */
    public SessionConfig copy() {
        SessionConfig copy = new SessionConfig();
        copy.config = config;
        copy.index = index;
        copy.subtitle = subtitle;
        copy.title = title;
        copy.icon = icon;
        copy.context = context;
        copy.model = model;
        copy.label = label;
        copy.mode = mode;
        copy.summary = summary;
        copy.active = active;
        copy.name = name;
        copy.level = level;
        copy.enabled = enabled;
        copy.version = version;
        copy.handle = handle;

        return copy;
    }

    /**
     * Called from equals on the other object, so a subclass that overrides this to reject
     * SessionConfig keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof SessionConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionConfig)) {
            return false;
        }
        SessionConfig other = (SessionConfig) o;
        // Asks the other side whether it accepts this type; checking only instanceof would let a
        // subclass equal its parent in one direction only.
        if (!other.canEqual(this)) {
            return false;
        }
        // Primitives are compared first with cheap != checks before any object equals calls run.
        if (getIndex() != other.getIndex()) {
            return false;
        }
        if (getMode() != other.getMode()) {
            return false;
        }
        if (isActive() != other.isActive()) {
            return false;
        }
        if (getLevel() != other.getLevel()) {
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            return false;
        }
        if (getVersion() != other.getVersion()) {
            return false;
        }
        // Each object field uses the same null-safe pattern: two nulls match, one null fails,
        // otherwise equals decides.
        AdLoadManager2 thisConfig = getConfig();
        AdLoadManager2 otherConfig = other.getConfig();
        if (thisConfig == null ? otherConfig != null : !thisConfig.equals(otherConfig)) {
            return false;
        }
        String thisSubtitle = getSubtitle();
        String otherSubtitle = other.getSubtitle();
        if (thisSubtitle == null ? otherSubtitle != null : !thisSubtitle.equals(otherSubtitle)) {
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            return false;
        }
        AdEventReporter thisIcon = getIcon();
        AdEventReporter otherIcon = other.getIcon();
        if (thisIcon == null ? otherIcon != null : !thisIcon.equals(otherIcon)) {
            return false;
        }
        Context thisContext = getContext();
        Context otherContext = other.getContext();
        if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
            return false;
        }
        AdConfig thisModel = getModel();
        AdConfig otherModel = other.getModel();
        if (thisModel == null ? otherModel != null : !thisModel.equals(otherModel)) {
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            return false;
        }
        String thisSummary = getSummary();
        String otherSummary = other.getSummary();
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        RefCountedHandle thisHandle = getHandle();
        RefCountedHandle otherHandle = other.getHandle();
        if (thisHandle == null ? otherHandle != null : !thisHandle.equals(otherHandle)) {
            return false;
        }
        return true;
    }

    /**
     * Follows the same field order as equals, so objects that compare equal produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Mixes each primitive by multiplying by 59 and adding, with true counted as 79 and false
        // as 97. Int overflow simply wraps around.
        int result = (((((getIndex() + 59) * 59 + getMode()) * 59
                + (isActive() ? 79 : 97)) * 59 + getLevel()) * 59
                + (isEnabled() ? 79 : 97)) * 59 + getVersion();
        AdLoadManager2 config = getConfig();
        // A null field adds 43, so null and non-null values hash differently.
        result = result * 59 + (config == null ? 43 : config.hashCode());
        String subtitle = getSubtitle();
        result = result * 59 + (subtitle == null ? 43 : subtitle.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        AdEventReporter icon = getIcon();
        result = result * 59 + (icon == null ? 43 : icon.hashCode());
        Context context = getContext();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        AdConfig model = getModel();
        result = result * 59 + (model == null ? 43 : model.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        String summary = getSummary();
        result = result * 59 + (summary == null ? 43 : summary.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        RefCountedHandle handle = getHandle();
        result = result * 59 + (handle == null ? 43 : handle.hashCode());
        return result;
    }

    /**
     * Joins fixed decoded separators with every field value in declaration-independent order,
     * beginning with config.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("")
                + getConfig() + StringDecoder.decode("") + getIndex()
                + StringDecoder.decode("") + getSubtitle()
                + StringDecoder.decode("") + getTitle()
                + StringDecoder.decode("") + getIcon()
                + StringDecoder.decode("") + getContext()
                + StringDecoder.decode("") + getModel()
                + StringDecoder.decode("") + getLabel()
                + StringDecoder.decode("") + getMode()
                + StringDecoder.decode("") + getSummary()
                + StringDecoder.decode("") + isActive()
                + StringDecoder.decode("") + getName()
                + StringDecoder.decode("") + getLevel()
                + StringDecoder.decode("") + isEnabled()
                + StringDecoder.decode("") + getVersion()
                + StringDecoder.decode("") + getHandle()
                + StringDecoder.decode("");
    }

    /**
     * Tracks the reference count and holds an AdInfo2 instance.*/
    @Getter
    @Setter
    public static class RefCountedHandle {
        private int code;
        /**
         * The setter is private, so outside code can only raise the count through retain().
         */
        @Setter(AccessLevel.PRIVATE)
        private volatile int refCount = 0;
        private AdInfo2 resource;
        private long stamp;

        /**
         * Synchronized because ++ is a read-modify-write; without the monitor, two concurrent
         * retains could both read the same value and lose an increment.
         */
        public synchronized void retain() {
            refCount++;
        }

        public boolean canEqual(Object o) {
            return o instanceof RefCountedHandle;
        }

        /**
         * Includes refCount, so two handles over the same resource stop being equal once one of
         * them has been retained more often.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof RefCountedHandle)) {
                return false;
            }
            RefCountedHandle other = (RefCountedHandle) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // Runs the same null-safe, canEqual-guarded comparison as the outer class, checking
            // refCount, code and stamp before the resource.
            if (getRefCount() != other.getRefCount()) {
                return false;
            }
            if (getCode() != other.getCode()) {
                return false;
            }
            if (getStamp() != other.getStamp()) {
                return false;
            }
            AdInfo2 thisResource = getResource();
            AdInfo2 otherResource = other.getResource();
            if (thisResource == null ? otherResource != null : !thisResource.equals(otherResource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with refCount 0 and code 2, this gives (0+59)*59+2 = 3483.
            int result = (getRefCount() + 59) * 59 + getCode();
            long stamp = getStamp();
            AdInfo2 resource = getResource();
            // Folds the long stamp by XOR-ing its high and low halves, so a stamp of 1L<<32
            // contributes 1. Continuing the example with stamp 0 and a null resource: 3483*59+0 =
            // 205497, then 205497*59+43 = 12124366.
            return (result * 59 + (int) (stamp ^ stamp >>> 32)) * 59
                    + (resource == null ? 43 : resource.hashCode());
        }

        @Override
        public String toString() {
            // Reads refCount through its getter, so the output reflects the latest volatile value
            // even while retains are running.
            return StringDecoder.decode("")
                    + getRefCount()
                    + StringDecoder.decode("")
                    + getCode() + StringDecoder.decode("")
                    + getResource() + StringDecoder.decode("")
                    + getStamp() + StringDecoder.decode("");
        }
    }
}
