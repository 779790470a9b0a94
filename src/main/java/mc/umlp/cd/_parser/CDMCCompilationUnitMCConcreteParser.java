/*
 * Recursive-descent parser for one CD file, using accept, expect, is, isAt, next and la from the
 * base parser to consume tokens. parseRule reads an optional package and any imports, then
 * "classdiagram Name { ... }", dispatching each entry by its first token to association, invariant
 * or type parsing. Types descend into member, which decides between a constructor, a method and an
 * attribute by lookahead. Every node is made through CDNodeFactory, and syntax failures are raised
 * with throw error(...) or by expect.
 */
package mc.umlp.cd._parser;

import java.util.*;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;
import mc.common._ast.ASTMCImportStatement;
import mc.grammar.MonticoreParser;
import mc.types._ast.*;
import mc.types._parser.TypesMCConcreteParser;
import mc.umlp.cd._ast.*;

/**
 * Parses a CD compilation unit. Bodies, values and invariant contents are parsed by the parsers
 * registered at the extension points Body, Value and InvariantContent.
 */
public class CDMCCompilationUnitMCConcreteParser extends TypesMCConcreteParser {

  /**
   * modifier() consumes any run of these words; "/" belongs here so that a leading slash marks a
   * member as derived.
   */
  protected static final Set<String> MODIFIERS = Set.of("public", "protected", "private", "abstract", "final",
      "static", "derived", "/", "readonly");

  /**
   * isReserved answers from this set; "inv" and "void" are reserved, while "java" and "ocl" are
   * not.
   */
  protected static final Set<String> KEYWORDS = Set.of("package", "import", "classdiagram", "class", "interface",
      "enum", "extends", "implements", "throws", "association", "composition", "aggregation", "inv", "void",
      "public", "protected", "private", "abstract", "final", "static", "derived", "readonly");

  public CDMCCompilationUnitMCConcreteParser(String name) {
    super(name);
  }

  @Override
  protected boolean isReserved(String word) {
    return KEYWORDS.contains(word);
  }

  public ASTNode parseRule() throws RecognitionException {
    ASTMCCompilationUnit unit = CDNodeFactory.create(ASTMCCompilationUnit.class);
    if (accept("package")) {
      dottedName(unit.getPackage());
      expect(";");
    }
    while (accept("import")) {
      ASTMCImportStatement statement = new ASTMCImportStatement();
      dottedName(statement.getImportList());
      // dottedName stops before a "." that is not followed by an identifier, so "import a.b.*;"
      // gives [a, b] with star true. The "*" is only tried after a "." was accepted; a "." without
      // "*" leaves star false, and expect(";") then fails.
      statement.setStar(accept(".") && accept("*"));
      expect(";");
      unit.getImportStatements().add(statement);
    }
    expect("classdiagram");
    ASTCDDefinition definition = CDNodeFactory.create(ASTCDDefinition.class);
    definition.setName(ident());
    expect("{");
    // Runs until the closing brace. An entry that does not start with an association keyword or
    // "inv" is parsed as a type, including one that starts with modifiers.
    while (!accept("}")) {
      if (is("association") || is("composition") || is("aggregation")) {
        definition.getAssociations().add(association());
      } else if (is("inv")) {
        definition.getInvariants().add(invariant());
      } else {
        definition.getTypes().add(cdType());
      }
    }
    unit.setType(definition);
    return unit;
  }

  protected void dottedName(List<String> parts) throws RecognitionException {
    parts.add(ident());
    // The isIdent(1) lookahead keeps the "." in "a.*" for the import code above.
    while (is(".") && isIdent(1)) {
      next();
      parts.add(ident());
    }
  }

  protected ASTModifier modifier() {
    ASTModifier modifier = CDNodeFactory.create(ASTModifier.class);
    // Compares the text of the next token, so a keyword written twice is stored twice.
    while (MODIFIERS.contains(la(0).text)) {
      modifier.getKeywords().add(next());
    }
    return modifier;
  }

  protected ASTCDType cdType() throws RecognitionException {
    // Modifiers come before the type keyword, so they are read first and attached at the modifier
    // line after the node exists.
    ASTModifier modifier = modifier();
    ASTCDType type;
    if (accept("class")) {
      type = CDNodeFactory.create(ASTCDClass.class);
      type.setName(ident());
      if (accept("<")) {
        do {
          ((ASTCDClass) type).getTypeParameters().add(ident());
        } while (accept(","));
        expectClosingAngle();
      }
      referenceTypes("extends", type.getSuperclasses());
      referenceTypes("implements", type.getInterfaces());
    } else if (accept("interface")) {
      type = CDNodeFactory.create(ASTCDInterface.class);
      type.setName(ident());
      // An interface's extends list is stored as interfaces; its superclasses list stays empty.
      referenceTypes("extends", type.getInterfaces());
    } else if (accept("enum")) {
      type = CDNodeFactory.create(ASTCDEnum.class);
      type.setName(ident());
      referenceTypes("implements", type.getInterfaces());
    } else {
      // Reached when the modifiers are not followed by "class", "interface" or "enum".
      throw error("expected a type, an association or an invariant");
    }
    type.setModifier(modifier);
    // A lone ";" ends a type with no body, as in "class A;".
    if (!accept(";")) {
      expect("{");
      // Constants are read only when the body does not open with ";" or "}", for example "enum E {
      // A, B }".
      if (type instanceof ASTCDEnum && !is(";") && !is("}")) {
        do {
          ((ASTCDEnum) type).getConstants().add(enumConstant());
        } while (accept(","));
      }
      // Classes and interfaces always parse members. Because the check short-circuits, accept(";")
      // runs only for enums, which need a ";" after their constants before members: "enum E { A;
      // int x; }" has a member, while "enum E { A }" has none.
      if (type instanceof ASTCDClass || type instanceof ASTCDInterface || accept(";")) {
        while (!is("}")) {
          member(type);
        }
      }
      expect("}");
    }
    return type;
  }

  protected void referenceTypes(String keyword, List<ASTSimpleReferenceType> types) throws RecognitionException {
    if (accept(keyword)) {
      do {
        types.add(referenceType());
      } while (accept(","));
    }
  }

  protected ASTCDEnumConstant enumConstant() throws RecognitionException {
    ASTCDEnumConstant constant = CDNodeFactory.create(ASTCDEnumConstant.class);
    constant.setName(ident());
    if (accept("(")) {
      do {
        constant.getArguments().add(extension("Value", null));
      } while (accept(","));
      expect(")");
    }
    return constant;
  }

  protected void member(ASTCDType type) throws RecognitionException {
    // Invariants can also appear inside a type body and are stored on that type.
    if (is("inv")) {
      type.getInvariants().add(invariant());
      return;
    }
    ASTModifier modifier = modifier();
    // An identifier directly followed by "(" is taken as a constructor, as in "Foo(int x)"; its
    // name is not compared with the type's name.
    if (isIdent(0) && isAt(1, "(")) {
      type.getConstructors().add(operation(CDNodeFactory.create(ASTCDConstructor.class), modifier, ident()));
      return;
    }
    // The method node is built before it is known whether this member is a method; when no "("
    // follows the name, its return type becomes the attribute's type.
    ASTCDMethod method = CDNodeFactory.create(ASTCDMethod.class);
    if (accept("<")) {
      do {
        method.getTypeParameters().add(ident());
      } while (accept(","));
      expectClosingAngle();
    }
    method.setReturnType(returnType());
    String name = ident();
    if (is("(")) {
      type.getMethods().add(operation(method, modifier, name));
      return;
    }
    // A return type that is not an ASTType, or any type parameters, cannot start an attribute, so
    // a missing "(" is reported.
    if (!(method.getReturnType() instanceof ASTType) || !method.getTypeParameters().isEmpty()) {
      throw error("expected '('");
    }
    ASTCDAttribute attribute = CDNodeFactory.create(ASTCDAttribute.class);
    attribute.setModifier(modifier);
    attribute.setType((ASTType) method.getReturnType());
    attribute.setName(name);
    // The optional initializer is parsed by the Value extension point and stays null without "=".
    if (accept("=")) {
      attribute.setValue(extension("Value", null));
    }
    expect(";");
    type.getAttributes().add(attribute);
  }

  protected <T extends ASTCDOperation> T operation(T operation, ASTModifier modifier, String name)
      throws RecognitionException {
    operation.setModifier(modifier);
    operation.setName(name);
    expect("(");
    // With ")" right after "(", the list stays empty; a missing comma after a parameter ends the
    // loop, so expect(")") must then match.
    while (!is(")")) {
      ASTCDParameter parameter = CDNodeFactory.create(ASTCDParameter.class);
      parameter.setType(type());
      parameter.setEllipsis(accept("..."));
      parameter.setName(ident());
      operation.getParameters().add(parameter);
      if (!accept(",")) {
        break;
      }
    }
    expect(")");
    referenceTypes("throws", operation.getExceptions());
    // A ";" means there is no body, which is stored as null; anything else is parsed by the Body
    // extension point.
    operation.setBody(accept(";") ? null : extension("Body", null));
    return operation;
  }

  protected ASTCDAssociation association() throws RecognitionException {
    ASTCDAssociation association = CDNodeFactory.create(ASTCDAssociation.class);
    // The kind is the keyword's own text, for example "composition".
    association.setKind(next());
    // A "/" directly after the keyword marks the association as derived.
    association.setDerived(accept("/"));
    // A name is read only when two identifiers follow, or one identifier and "[". So in
    // "association owns [1] A -> B;" the name is owns, while in "association A -> B;" A is the
    // left type.
    if (isIdent(0) && (isIdent(1) || isAt(1, "["))) {
      association.setName(ident());
    }
    association.setLeftCardinality(cardinality());
    association.setLeftReferenceType(referenceType());
    association.setLeftRole(role());
    // "<-" is checked as "<" followed by "-", and both tokens are consumed; the other three arrows
    // are matched as single tokens.
    if (is("<") && isAt(1, "-")) {
      next();
      next();
      association.setDirection("<-");
    } else if (is("->") || is("<->") || is("--")) {
      association.setDirection(next());
    } else {
      throw error("expected '->', '<-', '<->' or '--'");
    }
    association.setRightRole(role());
    association.setRightReferenceType(referenceType());
    association.setRightCardinality(cardinality());
    expect(";");
    return association;
  }

  protected String role() throws RecognitionException {
    if (!accept("(")) {
      return null;
    }
    String role = ident();
    expect(")");
    return role;
  }

  protected ASTCDCardinality cardinality() throws RecognitionException {
    if (!accept("[")) {
      return null;
    }
    ASTCDCardinality cardinality = CDNodeFactory.create(ASTCDCardinality.class);
    // Bounds map as follows: "[*]" gives (0,-1), "[2]" gives (2,2), "[1..*]" gives (1,-1) and
    // "[2..5]" gives (2,5); -1 stands for an unbounded upper end.
    if (accept("*")) {
      cardinality.setBounds(0, -1);
    } else {
      int lower = number();
      // The nested choice reads a second bound only after "..", and takes "*" as -1 before it
      // tries a number.
      cardinality.setBounds(lower, !accept("..") ? lower : accept("*") ? -1 : number());
    }
    expect("]");
    return cardinality;
  }

  protected int number() throws RecognitionException {
    // Only a NUMBER token is accepted; Integer.parseInt throws NumberFormatException for values
    // beyond the int range.
    if (la(0).kind != MonticoreParser.NUMBER) {
      throw error("expected a number");
    }
    return Integer.parseInt(next());
  }

  protected ASTCDInvariant invariant() throws RecognitionException {
    expect("inv");
    ASTCDInvariant invariant = CDNodeFactory.create(ASTCDInvariant.class);
    // The kind is set only for "java" or "ocl"; otherwise it stays null, and that null is passed
    // on to the content parser.
    if (is("java") || is("ocl")) {
      invariant.setKind(next());
    }
    expect(":");
    // The kind read above chooses how the InvariantContent extension parses the content.
    invariant.setContent(extension("InvariantContent", invariant.getKind()));
    expect(";");
    return invariant;
  }
}
