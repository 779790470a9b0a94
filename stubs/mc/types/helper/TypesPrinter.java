// Stand-in for the types language: prints types, honouring recorded refactorings.
package mc.types.helper;

import java.util.*;

import mc.ast.PrettyPrinter;
import mc.types._ast.*;

public class TypesPrinter {

  public static String printType(ASTReturnType type) {
    if (type.get_Annotation(PrettyPrinter.REFACTORING) != null) {
      return type.get_Annotation(PrettyPrinter.REFACTORING).toString();
    }
    if (type instanceof ASTPrimitiveType) {
      return ((ASTPrimitiveType) type).getName();
    }
    if (type instanceof ASTArrayType) {
      ASTArrayType array = (ASTArrayType) type;
      return printType(array.getComponentType()) + "[]".repeat(array.getDimensions());
    }
    if (type instanceof ASTSimpleReferenceType) {
      ASTSimpleReferenceType ref = (ASTSimpleReferenceType) type;
      List<String> arguments = new ArrayList<>();
      for (ASTType argument : ref.getTypeArguments()) {
        arguments.add(printType(argument));
      }
      return String.join(".", ref.getName()) + (arguments.isEmpty() ? "" : "<" + String.join(", ", arguments) + ">");
    }
    return "void";
  }
}
