package mc.umlp.cd._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTCDParameter extends ASTCNode {

  protected ASTType type;

  protected boolean ellipsis;

  protected String name;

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

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
