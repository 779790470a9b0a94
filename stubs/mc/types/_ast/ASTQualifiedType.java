// Stand-in for the types language: a type given by its qualified name alone.
package mc.types._ast;

import mc.ast.ASTCNode;

public class ASTQualifiedType extends ASTCNode {

  protected String name;

  public String getName() {
    return name;
  }
}
