/*
 * Reports enum constants whose arguments fit no constructor of their enum. check walks the unit's
 * types, takes constants only from enums, and tests each constant that has arguments against every
 * constructor with fits. A constructor fits when it has the same number of parameters and, at each
 * position, the argument's type name equals the printed parameter type or passes isCompatible.
 * Subclasses supply getTypeName, which turns an argument into a type name or null.
 */
package mc.umlp.cd.ets.cocos.umlptypes;

import interfaces2.ISTEntry;
import interfaces2.coco.AbstractContextCondition;
import interfaces2.helper.SymbolLoadingProvider;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.AmbigousException;

import mc.ast.ASTNode;
import mc.types.helper.TypesPrinter;
import mc.umlp.cd._ast.*;
import mc.javadsl.ets.attributes.JLSHelper;
import mc.javadsl.ets.entries.*;
import mc.umlp.cd.ets.check.*;

/**
 * Checks that the arguments of each enum constant fit a constructor of its enum with as many
 * parameters.
 */
public abstract class EnumParameterValueChecker extends AbstractContextCondition {

  public EnumParameterValueChecker() {
    super(CDJavaContextConditionConstants.EnumParameterValue_Property);
  }

  public void check(ASTNode ast) {
    for (ASTCDType type : ((ASTMCCompilationUnit) ast).getType().getTypes()) {
      for (ASTCDEnumConstant constant : type instanceof ASTCDEnum ? ((ASTCDEnum) type).getConstants()
          : java.util.List.<ASTCDEnumConstant>of()) {
        // Constants without arguments are never reported. An enum without constructors reports
        // every constant that has arguments, because noneMatch on an empty stream is true.
        if (!constant.getArguments().isEmpty() && type.getConstructors().stream().noneMatch(c -> fits(constant, c))) {
          report("0xA1114 The arguments of the enum constant " + constant.getName()
              + " do not fit a constructor of " + type.getName());
        }
      }
    }
  }

  protected boolean fits(ASTCDEnumConstant constant, ASTCDConstructor constructor) {
    if (constructor.getParameters().size() != constant.getArguments().size()) {
      return false;
    }
    for (int i = 0; i < constructor.getParameters().size(); i++) {
      String argument = getTypeName(constant.getArguments().get(i));
      String parameter = TypesPrinter.printType(constructor.getParameters().get(i).getType());
      // With && binding tighter than ||, this reads: a null type name fails at once; equal text
      // needs no resolving; otherwise the pair must be compatible.
      if (argument == null || !argument.equals(parameter) && !isCompatible(argument, parameter, getNameSpaceFor(constant))) {
        return false;
      }
    }
    return true;
  }

  /** By the rules of attribute values: null, boxing and subtypes too. */
  protected boolean isCompatible(String argument, String parameter, NameSpace ns) {
    try {
      // Both names are resolved as Java types in the constant's namespace, and an ambiguous name
      // makes the pair incompatible.
      ISTEntry argumentType = resolver.resolve(argument, "JavaType", ns);
      ISTEntry parameterType = resolver.resolve(parameter, "JavaType", ns);
      // A parameter that does not resolve to a JavaTypeEntry never fits, while an argument that
      // does not resolve is replaced by an entry made from its name.
      return parameterType instanceof JavaTypeEntry && new JLSHelper(SymbolLoadingProvider.initFromContextCondition(this))
          .isAssignmentCompatible(argumentType instanceof JavaTypeEntry ? (JavaTypeEntry) argumentType
              : JavaTypeEntryCreator.getInstance().create(argument), (JavaTypeEntry) parameterType);
    } catch (AmbigousException e) {
      return false;
    }
  }

  /**
   * Returns the type name of an argument, or null when it has none, which makes fits reject the
   * constructor.
   */
  public abstract String getTypeName(ASTNode value);
}
