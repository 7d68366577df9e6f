/*
 * Immutable value pairing an icon int with a long color, compared and hashed by both fields
 * together.
 */
package app.adbanner;

public final class IconLoadingVO {
    public final int icon;
    public final long color;

    public IconLoadingVO(int icon, long color) {
        this.icon = icon;
        this.color = color;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IconLoadingVO)) {
            return false;
        }
        IconLoadingVO other = (IconLoadingVO) object;
        if (icon != other.icon) {
            return false;
        }
        return color == other.color;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the icon hash plus the color hash; for icon 1 and color 2 that is
        // 31 + 2 = 33, so equal objects always match.
        int result = Integer.hashCode(icon);
        result *= 31;
        return Long.hashCode(color) + result;
    }

    @Override
    public final String toString() {
        return "IconLoadingVO(icon=" + icon + ", color=" + color + ')';
    }
}
