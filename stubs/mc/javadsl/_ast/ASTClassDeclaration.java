// Stand-in for the outside Java language: a class declaration.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTClassDeclaration extends ASTCNode {

  protected List<ASTModifier> modifiers;
  protected String name;
  protected ASTType extendedClass;
  protected List<ASTMemberDeclaration> memberDeclarations = new ArrayList<>();

  public ASTClassDeclaration(List<ASTModifier> modifiers, String name, ASTType extendedClass) {
    this.modifiers = modifiers;
    this.name = name;
    this.extendedClass = extendedClass;
  }

  public List<ASTModifier> getModifiers() {
    return modifiers;
  }

  public String getName() {
    return name;
  }

  public ASTType getExtendedClass() {
    return extendedClass;
  }

  public List<ASTMemberDeclaration> getMemberDeclarations() {
    return memberDeclarations;
  }
}
