package unnamed;

import java.util.Objects;

/**
 * What the player said about a drop, as the dashboard shows it ("Player error C (HTTP n): d"):
 * the error code's name, the HTTP status of the failed request if any, and a short detail.
 */
public final class DropDetail {
    public final String code;
    public final Integer httpStatus;
    public final String detail;

    public DropDetail(String code, Integer httpStatus, String detail) {
        this.code = code;
        this.httpStatus = httpStatus;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DropDetail)) {
            return false;
        }
        DropDetail other = (DropDetail) obj;
        return code.equals(other.code) && Objects.equals(httpStatus, other.httpStatus) && Objects.equals(detail, other.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, httpStatus, detail);
    }

    @Override
    public String toString() {
        return "DropDetail(code=" + code + ", httpStatus=" + httpStatus + ", detail=" + detail + ")";
    }
}
