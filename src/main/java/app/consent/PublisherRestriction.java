/*
 * Holds one publisher restriction: a purpose id, a restriction type and the set of vendor ids it
 * applies to. Equality and hashing are by value, and toString prints the ids as a list.
 */
package app.consent;

import com.iabtcf.v2.RestrictionType;

import java.util.Objects;
import java.util.StringJoiner;

import app.intset.IntSet;
import app.intset.IntSetIterator;

public final class PublisherRestriction {
    public final int purposeId;
    public final RestrictionType restrictionType;
    /**
     * The constructor stores the given set reference without copying it.
     */
    public final IntSet vendorIds;

    public PublisherRestriction(int purposeId, RestrictionType restrictionType, IntSet vendorIds) {
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendorIds = vendorIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison is used rather than instanceof, so only another
        // PublisherRestriction can be equal.
        if (obj == null || PublisherRestriction.class != obj.getClass()) {
            return false;
        }
        PublisherRestriction publisherRestriction = (PublisherRestriction) obj;
        // Restriction types are compared with ==. vendorIds is dereferenced here, so a null set
        // throws NullPointerException.
        return this.purposeId == publisherRestriction.purposeId && this.restrictionType == publisherRestriction.restrictionType && this.vendorIds.equals(publisherRestriction.vendorIds);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.purposeId), this.restrictionType, this.vendorIds});
    }

    @Override
    public final String toString() {
        StringJoiner stringJoiner = new StringJoiner(", ", "[", "]");
        // Walks the ids with IntSetIterator so they print as a bracketed list, e.g.
        // PublisherRestriction{purposeId=2, restrictionType=..., vendorIds=[3, 7]}.
        IntSetIterator it = new IntSetIterator(this.vendorIds);
        while (it.hasNext()) {
            stringJoiner.add(it.next().toString());
        }
        return "PublisherRestriction{purposeId=" + this.purposeId + ", restrictionType=" + this.restrictionType + ", vendorIds=" + stringJoiner.toString() + '}';
    }
}
