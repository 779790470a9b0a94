// Stand-in for the types language: the type rules that the language parsers share.
package mc.types._parser;

import java.util.Set;

import mc.antlr.RecognitionException;
import mc.grammar.*;
import mc.types._ast.*;

public abstract class TypesMCConcreteParser extends MCConcreteParser {

  public static final Set<String> PRIMITIVES = Set.of("boolean", "byte", "char", "short", "int", "long", "float",
      "double");

  public TypesMCConcreteParser(String name) {
    super(name);
  }

  protected boolean isPrimitive(int k) {
    return la(k).kind == MonticoreParser.IDENT && PRIMITIVES.contains(la(k).text);
  }

  protected ASTReturnType returnType() throws RecognitionException {
    return accept("void") ? new ASTVoidType() : type();
  }

  protected ASTType type() throws RecognitionException {
    ASTType type = isPrimitive(0) ? new ASTPrimitiveType(next()) : referenceType();
    int dimensions = 0;
    while (is("[") && isAt(1, "]")) {
      next();
      next();
      dimensions++;
    }
    return dimensions == 0 ? type : new ASTArrayType(type, dimensions);
  }

  protected ASTSimpleReferenceType referenceType() throws RecognitionException {
    ASTSimpleReferenceType type = new ASTSimpleReferenceType();
    type.getName().add(ident());
    while (is(".") && isIdent(1)) {
      next();
      type.getName().add(ident());
    }
    if (is("<") && !isAt(1, "-")) {
      next();
      do {
        type.getTypeArguments().add(type());
      } while (accept(","));
      expectClosingAngle();
    }
    return type;
  }
}
