package mc.umlp.cd._ast;

import mc.ast.*;
import mc.types._ast.ASTType;

/**
 * An attribute; its value is an embedded expression.
 */
public class ASTCDAttribute extends ASTCNode {

  protected ASTModifier modifier = new ASTModifier();

  protected ASTType type;

  protected String name;

  protected ASTNode value;

  public ASTModifier getModifier() {
    return modifier;
  }

  public void setModifier(ASTModifier modifier) {
    this.modifier = adopt(modifier);
  }

  public ASTType getType() {
    return type;
  }

  public void setType(ASTType type) {
    this.type = adopt(type);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ASTNode getValue() {
    return value;
  }

  public void setValue(ASTNode value) {
    this.value = adopt(value);
  }
}
