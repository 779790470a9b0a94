/*
 * Turns a kind string into a new empty entry of the matching CD class, through one shared
 * instance. The four kinds are the strings that the entry classes return from getKind.
 */
package mc.umlp.cd.ets.entries;

import interfaces2.ISTEntry;
import interfaces2.adaptedlanguages.IEntryFactory;

public class CDEntryFactory implements IEntryFactory {

  private static final CDEntryFactory instance = new CDEntryFactory();

  public static CDEntryFactory getInstance() {
    return instance;
  }

  public ISTEntry createEntry(String kind) {
    switch (kind) {
      case "CDType":
        return new CDTypeEntry();
      case "CDField":
        return new CDFieldEntry();
      case "CDMethod":
        return new CDMethodEntry();
      case "CDAssociation":
        return new CDAssociationEntry();
      default:
        // Unknown kinds are rejected; a null kind makes the string switch throw a
        // NullPointerException instead.
        throw new IllegalArgumentException("0xA1102 Unknown CD entry kind " + kind);
    }
  }
}
