// Stand-in for the types language: a dotted name.
package mc.types._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTQualifiedName extends ASTCNode {

  protected List<String> parts = new ArrayList<>();

  public List<String> getParts() {
    return parts;
  }

  @Override
  public String toString() {
    return String.join(".", parts);
  }
}
