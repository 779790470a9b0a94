/*
 * Shared parts of constructors and methods: parameters and thrown types, both in declaration
 * order, plus an optional body node.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.*;
import mc.types._ast.ASTSimpleReferenceType;

/**
 * A constructor or method; its body is an embedded block or absent.
 */
public abstract class ASTCDOperation extends ASTCDModified {

  protected List<ASTCDParameter> parameters = new ArrayList<>();

  protected List<ASTSimpleReferenceType> exceptions = new ArrayList<>();

  /**
   * Stays null when the operation ends with ";"; otherwise it holds the node from the Body
   * extension point.
   */
  protected ASTNode body;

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
