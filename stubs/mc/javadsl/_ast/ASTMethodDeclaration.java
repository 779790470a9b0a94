// Stand-in for the Java language: a method declaration; without a block it is printed with ;.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;
import mc.types._ast.ASTReturnType;

public class ASTMethodDeclaration extends ASTCNode implements ASTMemberDeclaration {

  protected List<ASTModifier> modifiers;
  protected ASTReturnType returnType;
  protected String name;
  protected List<ASTFormalParameter> parameters = new ArrayList<>();
  protected ASTBlockStatement block;

  public ASTMethodDeclaration(List<ASTModifier> modifiers, ASTReturnType returnType, String name) {
    this.modifiers = modifiers;
    this.returnType = returnType;
    this.name = name;
  }

  public List<ASTModifier> getModifiers() {
    return modifiers;
  }

  public ASTReturnType getReturnType() {
    return returnType;
  }

  public String getName() {
    return name;
  }

  public List<ASTFormalParameter> getParameters() {
    return parameters;
  }

  public ASTBlockStatement getBlock() {
    return block;
  }

  public void setBlock(ASTBlockStatement block) {
    this.block = adopt(block);
  }
}
