/*
 * A field of a CD type, whose type is a CDTypeEntry and whose language is marked as CD in the
 * constructor.
 */
package mc.umlp.cd.ets.entries;

import interfaces2.STEntry;

public class CDFieldEntry extends STEntry {

  protected CDTypeEntry type;

  public CDFieldEntry() {
    originalLanguage = "CD_LANGUAGE_ID";
  }

  public String getKind() {
    return "CDField";
  }

  public CDTypeEntry getType() {
    return type;
  }

  public void setType(CDTypeEntry type) {
    this.type = type;
  }
}
