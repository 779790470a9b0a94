// Stand-in for the types language: a qualified reference type with optional type arguments.
package mc.types._ast;

import java.util.*;

public class ASTSimpleReferenceType extends ASTType {

  protected List<String> name = new ArrayList<>();

  protected List<ASTType> typeArguments = new ArrayList<>();

  public List<String> getName() {
    return name;
  }

  public List<ASTType> getTypeArguments() {
    return typeArguments;
  }
}
