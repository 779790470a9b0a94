package mc.umlp.cd.ets.entries;

import interfaces2.STEntry;

import mc.umlp.cd._ast.ASTCDCardinality;

/**
 * A navigable association end, held by the source type: the role leads to the target type.
 */
public class CDAssociationEntry extends STEntry {

  /**
   * Null when the association has no name.
   */
  protected String assocName;

  protected CDTypeEntry targetType;

  /**
   * Never null when built by the language or the deserializer; a missing cardinality becomes a
   * default one.
   */
  protected ASTCDCardinality targetCardinality;

  public CDAssociationEntry() {
    originalLanguage = "CD_LANGUAGE_ID";
  }

  public String getKind() {
    return "CDAssociation";
  }

  /** The role is the entry's name. */
  public String getRole() {
    return name;
  }

  public String getAssocName() {
    return assocName;
  }

  public void setAssocName(String assocName) {
    this.assocName = assocName;
  }

  public CDTypeEntry getTargetType() {
    return targetType;
  }

  public void setTargetType(CDTypeEntry targetType) {
    this.targetType = targetType;
  }

  public ASTCDCardinality getTargetCardinality() {
    return targetCardinality;
  }

  public void setTargetCardinality(ASTCDCardinality targetCardinality) {
    this.targetCardinality = targetCardinality;
  }
}
