/*
 * AST node for an attribute: its type and an optional initial value node, which stays null when no
 * "=" follows the name.
 */
package mc.umlp.cd._ast;

import mc.ast.*;
import mc.types._ast.ASTType;

public class ASTCDAttribute extends ASTCDModified {

  protected ASTType type;

  protected ASTNode value;

  public ASTType getType() {
    return type;
  }

  public void setType(ASTType type) {
    this.type = adopt(type);
  }

  public ASTNode getValue() {
    return value;
  }

  public void setValue(ASTNode value) {
    this.value = adopt(value);
  }
}
