// Stand-in for the Java language: a class declaration.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTClassDeclaration extends ASTCNode {

  protected ASTType extendedClass;
  protected List<ASTMemberDeclaration> memberDeclarations = new ArrayList<>();

  public ASTClassDeclaration(ASTType extendedClass) {
    this.extendedClass = extendedClass;
  }

  public ASTType getExtendedClass() {
    return extendedClass;
  }

  public List<ASTMemberDeclaration> getMemberDeclarations() {
    return memberDeclarations;
  }
}
