/*
 * Parameter node holding its type and its name, plus whether "..." followed the type, as in
 * "String... args".
 */
package mc.umlp.cd._ast;

import mc.types._ast.ASTType;

public class ASTCDParameter extends ASTCDNamed {

  protected ASTType type;

  protected boolean ellipsis;

  public ASTType getType() {
    return type;
  }

  public void setType(ASTType type) {
    this.type = adopt(type);
  }

  public boolean isEllipsis() {
    return ellipsis;
  }

  public void setEllipsis(boolean ellipsis) {
    this.ellipsis = ellipsis;
  }

}
