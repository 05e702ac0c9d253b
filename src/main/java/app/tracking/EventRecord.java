/*
 * Plain mutable holder for a label, tag, version and count.
 */
package app.tracking;

public final class EventRecord {

  public String label;
  public String tag;
  public int version;
  public int count;

}
