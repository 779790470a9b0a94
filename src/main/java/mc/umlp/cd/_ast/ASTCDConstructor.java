package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.*;
import mc.types._ast.ASTSimpleReferenceType;

/**
 * A constructor; its body is an embedded block or absent.
 */
public class ASTCDConstructor extends ASTCNode {

  protected ASTModifier modifier = new ASTModifier();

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
