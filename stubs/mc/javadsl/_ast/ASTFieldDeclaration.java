// Stand-in for the Java language: a field declaration.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTFieldDeclaration extends ASTCNode implements ASTMemberDeclaration {

  protected ASTLocalVariableDeclaration declaration;

  public ASTFieldDeclaration(ASTLocalVariableDeclaration declaration) {
    this.declaration = declaration;
  }

  public ASTLocalVariableDeclaration getDeclaration() {
    return declaration;
  }
}
