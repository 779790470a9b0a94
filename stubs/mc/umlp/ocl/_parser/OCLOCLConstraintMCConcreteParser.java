// Stand-in for the outside OCL language: parses one constraint (see SYNTAX.md, OCL subset).
package mc.umlp.ocl._parser;

import java.util.*;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;
import mc.grammar.MonticoreParser;
import mc.types._ast.*;
import mc.types._parser.TypesMCConcreteParser;
import mc.umlp.ocl._ast.*;

public class OCLOCLConstraintMCConcreteParser extends TypesMCConcreteParser {

  protected static final Set<String> KEYWORDS = Set.of("context", "inv", "pre", "post", "let", "forall", "exists",
      "in", "implies", "and", "or", "not", "new", "this", "super", "result", "true", "false", "null");

  protected static final Set<String> SELF = Set.of("this", "super", "result");

  protected static final Set<String> LITERALS = Set.of("true", "false", "null");

  /** Binary operators by rising precedence. */
  protected static final String[][] LEVELS = {{"implies"}, {"or", "||"}, {"and", "&&"}, {"==", "!="},
      {"<", "<=", ">", ">="}, {"+", "-"}, {"*", "/"}};

  public OCLOCLConstraintMCConcreteParser(String name) {
    super(name);
  }

  @Override
  protected boolean isReserved(String word) {
    return KEYWORDS.contains(word);
  }

  /** Leaves a trailing ";" to the enclosing parser. */
  @Override
  public ASTNode parseRule() throws RecognitionException {
    return is("context") && operationAhead() ? operationConstraint() : invariant();
  }

  /** After "context": "new", or a return type, a dotted name and "(". */
  protected boolean operationAhead() {
    int m = mark();
    next();
    try {
      if (is("new")) {
        return true;
      }
      returnType();
      qualifiedName();
      return is("(");
    } catch (RecognitionException e) {
      return false;
    } finally {
      reset(m);
    }
  }

  protected ASTOCLInvariant invariant() throws RecognitionException {
    ASTOCLClassContext context = null;
    if (accept("context")) {
      context = new ASTOCLClassContext();
      do {
        ASTQualifiedName className = qualifiedName();
        context.getContextDefinitions().add(new ASTOCLContextDefinition(className, isIdent(0) ? ident() : null));
      } while (accept(","));
    }
    String name = null;
    if (accept("inv")) {
      name = isIdent(0) ? ident() : null;
      expect(":");
    }
    return new ASTOCLInvariant(context, name, expression());
  }

  protected ASTOCLOperationConstraint operationConstraint() throws RecognitionException {
    expect("context");
    ASTOCLOperationSignature signature;
    if (accept("new")) {
      signature = new ASTOCLConstructorSignature(referenceType(), parameters());
    } else {
      ASTReturnType returnType = returnType();
      ASTQualifiedName className = qualifiedName();
      if (className.getParts().size() < 2) {
        throw error("expected '.'");
      }
      String method = className.getParts().remove(className.getParts().size() - 1);
      signature = new ASTOCLMethodSignature(returnType, className, method, parameters());
    }
    ASTOCLDeclarationList declarations = new ASTOCLDeclarationList();
    if (accept("let")) {
      do {
        ASTType type = isAt(1, "=") ? null : type();
        String name = ident();
        expect("=");
        declarations.getList().add(new ASTOCLVariableDeclaration(type, name, expression()));
      } while (moreDeclarations());
    }
    String preName = null, postName = null;
    ASTOCLExpression pre = null, post = null;
    if (accept("pre")) {
      preName = isIdent(0) ? ident() : null;
      expect(":");
      pre = expression();
    }
    if (accept("post")) {
      postName = isIdent(0) ? ident() : null;
      expect(":");
      post = expression();
    }
    return new ASTOCLOperationConstraint(signature, declarations, preName, pre, postName, post);
  }

  /** Takes a ";" only when a declaration follows it. */
  protected boolean moreDeclarations() {
    int m = mark();
    if (accept(";")) {
      try {
        if (!isAt(1, "=")) {
          type();
        }
        if (isIdent(0) && isAt(1, "=")) {
          reset(m);
          next();
          return true;
        }
      } catch (RecognitionException e) {
        // no declaration
      }
    }
    reset(m);
    return false;
  }

  protected ASTQualifiedName qualifiedName() throws RecognitionException {
    ASTQualifiedName name = new ASTQualifiedName();
    do {
      name.getParts().add(ident());
    } while (accept("."));
    return name;
  }

  protected ASTOCLParameters parameters() throws RecognitionException {
    ASTOCLParameters parameters = new ASTOCLParameters();
    expect("(");
    if (!is(")")) {
      do {
        parameters.getParams().add(new ASTOCLParameterDeclaration(type(), ident()));
      } while (accept(","));
    }
    expect(")");
    return parameters;
  }

  protected ASTOCLExpression expression() throws RecognitionException {
    return infix(0);
  }

  protected ASTOCLExpression infix(int level) throws RecognitionException {
    if (level == LEVELS.length) {
      return unary();
    }
    ASTOCLExpression left = infix(level + 1);
    for (boolean found = true; found;) {
      found = false;
      for (String op : LEVELS[level]) {
        if (accept(op)) {
          left = new ASTOCLInfixExpression(left, op, infix(level + 1));
          found = true;
        }
      }
    }
    return left;
  }

  protected ASTOCLExpression unary() throws RecognitionException {
    if (is("forall") || is("exists")) {
      boolean forall = next().equals("forall");
      ASTOCLCollectionVarDeclaration declaration = collectionVar();
      expect(":");
      ASTOCLExpression body = expression();
      return forall ? new ASTOCLForallExpr(declaration, body) : new ASTOCLExistsExpr(declaration, body);
    }
    if (is("!") || is("not") || is("-")) {
      return new ASTOCLPrefixExpression(next(), unary());
    }
    return primary();
  }

  protected ASTOCLCollectionVarDeclaration collectionVar() throws RecognitionException {
    String name = ident();
    expect("in");
    return new ASTOCLCollectionVarDeclaration(name, expression());
  }

  protected boolean literalAhead() {
    int kind = la(0).kind;
    return kind >= MonticoreParser.NUMBER && kind <= MonticoreParser.STRING || LITERALS.contains(la(0).text);
  }

  protected boolean primaryStart() {
    return literalAhead() || isIdent(0) || is("(") || is("{") || SELF.contains(la(0).text);
  }

  protected ASTOCLPrimary primary() throws RecognitionException {
    if (is("(")) {
      int m = mark();
      next();
      ASTType cast;
      try {
        cast = type();
        cast = accept(")") && primaryStart() ? cast : null;
      } catch (RecognitionException e) {
        cast = null;
      }
      if (cast != null) {
        return new ASTOCLTypeCastExpr(cast, primary());
      }
      reset(m);
      next();
      ASTOCLExpression inner = expression();
      expect(")");
      return new ASTOCLParenthizedExpr(inner, accept(".") ? qualifiedPrimary() : null);
    }
    if (is("{") || (is("Set") || is("List")) && isAt(1, "{")) {
      String kind = is("{") ? null : next();
      next();
      ASTOCLComprehensionItemList items = new ASTOCLComprehensionItemList();
      ASTOCLExpression head;
      if (isIdent(0) && isAt(1, "in")) {
        // {x in s | items} stands for {x | x in s, items}
        ASTOCLCollectionVarDeclaration var = collectionVar();
        head = new ASTOCLQualifiedPrimary(var.getName(), null);
        items.getList().add(var);
      } else {
        head = expression();
      }
      expect("|");
      do {
        items.getList().add(isIdent(0) && isAt(1, "in") ? collectionVar() : expression());
      } while (accept(","));
      expect("}");
      ASTOCLComprehensionExpressionStyle style = new ASTOCLComprehensionExpressionStyle(head, items);
      return new ASTOCLComprehensionPrimary(kind, style, accept(".") ? qualifiedPrimary() : null);
    }
    return literalAhead() ? new ASTOCLLiteral(next()) : qualifiedPrimary();
  }

  protected ASTOCLQualifiedPrimary qualifiedPrimary() throws RecognitionException {
    String keyword = SELF.contains(la(0).text) ? next() : null;
    ASTOCLQualifiedPrimary primary = new ASTOCLQualifiedPrimary(keyword == null ? ident() : null, keyword);
    List<String> qualifications = new ArrayList<>();
    while (is(".") && isIdent(1)) {
      next();
      qualifications.add(ident());
    }
    if (!qualifications.isEmpty()) {
      primary.setQualifications(qualifications);
    }
    if (is("(")) {
      ASTOCLArgumentQualification arguments = new ASTOCLArgumentQualification();
      next();
      if (!is(")")) {
        do {
          arguments.getArguments().add(expression());
        } while (accept(","));
      }
      expect(")");
      primary.setPostfixQualification(arguments);
      if (accept(".")) {
        primary.setOCLQualifiedPrimary(qualifiedPrimary());
      }
    }
    return primary;
  }
}
