/*
 * AST node for one association between two reference types. It holds the kind, a derived flag, an
 * optional name, a direction, and for each end a cardinality, a reference type and a role. The
 * parser fills the ends in source order: left cardinality, left type and left role, then the
 * arrow, then right role, right type and right cardinality. Node-valued setters store what adopt
 * returns, while string and boolean setters store their argument as given.
 */
package mc.umlp.cd._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTSimpleReferenceType;

/**
 * An association: the left role names the left end, the right role the right end.
 */
public class ASTCDAssociation extends ASTCNode {

  /**
   * Stays "association" until setKind; the parser stores the keyword it read, which may also be
   * "composition" or "aggregation".
   */
  protected String kind = "association";

  protected boolean derived;

  /**
   * Null when the association is written without a name.
   */
  protected String name;

  /**
   * Null when this end has no bracketed cardinality, so callers must not assume a default here.
   */
  protected ASTCDCardinality leftCardinality;

  protected ASTSimpleReferenceType leftReferenceType;

  /**
   * Null when no parenthesized role follows the left type; the same holds for rightRole.
   */
  protected String leftRole;

  protected String direction;

  protected String rightRole;

  protected ASTSimpleReferenceType rightReferenceType;

  protected ASTCDCardinality rightCardinality;

  public String getKind() {
    return kind;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public boolean isDerived() {
    return derived;
  }

  public void setDerived(boolean derived) {
    this.derived = derived;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ASTCDCardinality getLeftCardinality() {
    return leftCardinality;
  }

  public void setLeftCardinality(ASTCDCardinality leftCardinality) {
    this.leftCardinality = adopt(leftCardinality);
  }

  public ASTSimpleReferenceType getLeftReferenceType() {
    return leftReferenceType;
  }

  public void setLeftReferenceType(ASTSimpleReferenceType leftReferenceType) {
    this.leftReferenceType = adopt(leftReferenceType);
  }

  public String getLeftRole() {
    return leftRole;
  }

  public void setLeftRole(String leftRole) {
    this.leftRole = leftRole;
  }

  /** One of "->", "<-", "<->", "--". */
  public String getDirection() {
    return direction;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public String getRightRole() {
    return rightRole;
  }

  public void setRightRole(String rightRole) {
    this.rightRole = rightRole;
  }

  public ASTSimpleReferenceType getRightReferenceType() {
    return rightReferenceType;
  }

  public void setRightReferenceType(ASTSimpleReferenceType rightReferenceType) {
    this.rightReferenceType = adopt(rightReferenceType);
  }

  public ASTCDCardinality getRightCardinality() {
    return rightCardinality;
  }

  public void setRightCardinality(ASTCDCardinality rightCardinality) {
    this.rightCardinality = adopt(rightCardinality);
  }
}
