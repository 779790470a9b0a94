// Stand-in for the Java language: local variables, also the body of a field declaration.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTLocalVariableDeclaration extends ASTCNode implements ASTStatement {

  protected List<ASTModifier> modifiers;
  protected ASTType type;
  protected List<ASTVariableDeclarator> declarators = new ArrayList<>();

  public ASTLocalVariableDeclaration(List<ASTModifier> modifiers, ASTType type) {
    this.modifiers = modifiers;
    this.type = type;
  }

  public List<ASTModifier> getModifiers() {
    return modifiers;
  }

  public ASTType getType() {
    return type;
  }

  public List<ASTVariableDeclarator> getDeclarators() {
    return declarators;
  }
}
