package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.*;
import mc.types._ast.*;

/**
 * A method; its body is an embedded block or absent.
 */
public class ASTCDMethod extends ASTCNode {

  protected ASTModifier modifier = new ASTModifier();

  protected List<String> typeParameters = new ArrayList<>();

  protected ASTReturnType returnType;

  protected String name;

  protected List<ASTCDParameter> parameters = new ArrayList<>();

  protected List<ASTSimpleReferenceType> exceptions = new ArrayList<>();

  protected ASTNode body;

  public ASTModifier getModifier() {
    return modifier;
  }

  public void setModifier(ASTModifier modifier) {
    this.modifier = adopt(modifier);
  }

  public List<String> getTypeParameters() {
    return typeParameters;
  }

  public ASTReturnType getReturnType() {
    return returnType;
  }

  public void setReturnType(ASTReturnType returnType) {
    this.returnType = adopt(returnType);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<ASTCDParameter> getParameters() {
    return parameters;
  }

  public List<ASTSimpleReferenceType> getExceptions() {
    return exceptions;
  }

  public ASTNode getBody() {
    return body;
  }

  public void setBody(ASTNode body) {
    this.body = adopt(body);
  }
}
