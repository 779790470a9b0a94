/*
 * Method node that adds type parameter names and a return type to the shared operation parts. The
 * parser fills this node before it knows that a member is a method.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.types._ast.ASTReturnType;

public class ASTCDMethod extends ASTCDOperation {

  protected List<String> typeParameters = new ArrayList<>();

  /**
   * When no "(" follows the member name, the parser reuses this return type as the attribute's
   * type.
   */
  protected ASTReturnType returnType;

  public List<String> getTypeParameters() {
    return typeParameters;
  }

  public ASTReturnType getReturnType() {
    return returnType;
  }

  public void setReturnType(ASTReturnType returnType) {
    this.returnType = adopt(returnType);
  }
}
