/*
 * Maps each composed node onto a stock Android widget after every pass, whereas Compose's
 * ComposeView measures and draws its layout nodes itself without any widgets, and Compose's
 * dialogs open in a window of their own rather than inside the host view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's ComposeView: a FrameLayout that runs a root composable (composer,
 * changed) and, after each pass, rebuilds plain Android views from the node tree: LinearLayout for
 * columns and rows, TextView, Button (its label is the text of its content; a click runs the
 * callback), EditText (edits call on-change), Switch, CheckBox for a filter chip, ImageView,
 * ProgressBar. The content reads the view's Context as the context local. Views are kept per
 * node, so a field keeps its cursor across passes. A dialog shows over the content inside this
 * same view.
 */
public class ComposeHostView extends FrameLayout {
    private PersistentHashMap locals = PersistentHashMap.EMPTY;
    private Composer composer;
    private final Map<LayoutNode, View> views = new WeakHashMap<>();
    private final Map<LayoutNode, ScrollView> scrollers = new WeakHashMap<>();
    private boolean updating;
    private android.content.res.ColorStateList defaultTextColors;

    public ComposeHostView(Context context) {
        super(context);
        provide(AndroidLocals.context, context);
    }

    /** Provides a composition local to the whole content; call before {@link #setContent}. */
    public void provide(LocalKey key, Object value) {
        locals = locals.putEntry(key, new LocalValue(value));
    }

    /** Composes content as the root now, and again whenever state it read is written. */
    public void setContent(Function2<Object, Object, Object> content) {
        if (composer != null) {
            composer.dispose();
        }
        composer = new Composer(locals);
        composer.setContent(content, this::render);
    }

    public Composer getComposer() {
        return composer;
    }

    /** Forgets the composition: effects are cancelled and nothing composes again. */
    public void disposeComposition() {
        if (composer != null) {
            composer.dispose();
        }
    }

    private void render() {
        List<LayoutNode> dialogs = new ArrayList<>();
        View content = build(composer.root, dialogs);
        removeAllViews();
        detach(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (LayoutNode dialog : dialogs) {
            View view = dialogView(dialog);
            detach(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private View build(LayoutNode node, List<LayoutNode> dialogs) {
        switch (node.kind) {
            case LayoutNode.DIALOG:
                dialogs.add(node);
                return null;
            case LayoutNode.TEXT:
                return text(node);
            case LayoutNode.BUTTON:
                return button(node);
            case LayoutNode.TEXT_FIELD:
                return field(node);
            case LayoutNode.SWITCH:
                return toggle(node);
            case LayoutNode.CHIP:
                return chip(node);
            case LayoutNode.DIVIDER: {
                View view = reuse(node, View.class);
                view.setBackgroundColor(Color.LTGRAY);
                return view;
            }
            case LayoutNode.SPINNER: {
                ProgressBar bar = reuse(node, ProgressBar.class);
                bar.setIndeterminate(true);
                return bar;
            }
            case LayoutNode.IMAGE: {
                ImageView image = reuse(node, ImageView.class);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(node.bitmap);
                return image;
            }
            case LayoutNode.ICON: {
                ImageView icon = reuse(node, ImageView.class);
                // An icon becomes a plain oval carrying only its content description, whereas
                // Compose's Icon paints the icon's own vector image.
                icon.setImageDrawable(new ShapeDrawable(new OvalShape()));
                icon.setContentDescription(node.text);
                return icon;
            }
            default:
                return container(node, dialogs);
        }
    }

    private View container(LayoutNode node, List<LayoutNode> dialogs) {
        MeasurePolicy policy = node.policy;
        ViewGroup group;
        boolean horizontal = false;
        if (policy != null && policy.kind == MeasurePolicy.BOX) {
            group = reuse(node, FrameLayout.class);
        } else {
            LinearLayout linear = reuse(node, LinearLayout.class);
            // A flow row becomes a single horizontal LinearLayout, so its children never wrap onto
            // a new line, unlike Compose's FlowRow, which moves children that do not fit onto the
            // next line.
            horizontal = policy != null && (policy.kind == MeasurePolicy.ROW || policy.kind == MeasurePolicy.FLOW_ROW);
            linear.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            if (horizontal && policy.alignment != null) {
                linear.setGravity(policy.alignment.gravity);
            }
            group = linear;
        }
        group.removeAllViews();
        int space = policy == null || policy.spacing == null ? 0 : px(policy.spacing.space);
        boolean first = true;
        for (LayoutNode child : node.children) {
            View view = build(child, dialogs);
            if (view == null) {
                continue;
            }
            detach(view);
            ViewGroup.LayoutParams params = params(child.modifier, group, horizontal);
            if (!first && space > 0 && params instanceof LinearLayout.LayoutParams) {
                if (horizontal) {
                    ((LinearLayout.LayoutParams) params).leftMargin = space;
                } else {
                    ((LinearLayout.LayoutParams) params).topMargin = space;
                }
            }
            group.addView(view, params);
            first = false;
        }
        pad(group, node.modifier);
        Modifier.VerticalScroll scroll = node.modifier.find(Modifier.VerticalScroll.class);
        if (scroll == null) {
            return group;
        }
        ScrollView scroller = scrollers.get(node);
        if (scroller == null) {
            scroller = new ScrollView(getContext());
            scrollers.put(node, scroller);
        }
        scroller.removeAllViews();
        detach(group);
        scroller.addView(group, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return scroller;
    }

    private ViewGroup.LayoutParams params(Modifier modifier, ViewGroup parent, boolean horizontal) {
        int width = LayoutParams.WRAP_CONTENT;
        int height = LayoutParams.WRAP_CONTENT;
        float weight = 0f;
        for (Modifier element : modifier.elements()) {
            if (element instanceof FillModifier) {
                if (((FillModifier) element).width) {
                    width = LayoutParams.MATCH_PARENT;
                }
                if (((FillModifier) element).height) {
                    height = LayoutParams.MATCH_PARENT;
                }
            } else if (element instanceof WeightModifier) {
                weight = ((WeightModifier) element).weight;
            } else if (element instanceof Modifier.Size) {
                width = px(((Modifier.Size) element).dp);
                height = width;
            }
        }
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (weight > 0f) {
                params.weight = weight;
                if (horizontal) {
                    params.width = 0;
                } else {
                    params.height = 0;
                }
            }
            return params;
        }
        return new LayoutParams(width, height);
    }

    private View text(LayoutNode node) {
        TextView view = reuse(node, TextView.class);
        view.setText(node.text);
        if (defaultTextColors == null) {
            defaultTextColors = new TextView(getContext()).getTextColors();
        }
        if (color(node.color) != 0) {
            view.setTextColor(color(node.color));
        } else {
            view.setTextColor(defaultTextColors);
        }
        view.setTypeface(null, node.bold ? Typeface.BOLD : Typeface.NORMAL);
        pad(view, node.modifier);
        return view;
    }

    private View button(LayoutNode node) {
        Button view = reuse(node, Button.class);
        view.setText(node.allText());
        view.setEnabled(node.enabled);
        view.setOnClickListener(v -> node.onClick.invoke());
        return view;
    }

    private View chip(LayoutNode node) {
        CheckBox view = reuse(node, CheckBox.class);
        view.setText(node.allText());
        view.setChecked(node.checked);
        view.setEnabled(node.enabled);
        view.setOnClickListener(v -> {
            node.onClick.invoke();
            view.setChecked(node.checked);
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    private View toggle(LayoutNode node) {
        Switch view = reuse(node, Switch.class);
        view.setOnCheckedChangeListener(null);
        view.setChecked(node.checked);
        view.setEnabled(node.enabled);
        view.setOnCheckedChangeListener((button, checked) -> node.onValueChange.invoke(checked));
        return view;
    }

    private View field(LayoutNode node) {
        EditText view = (EditText) views.get(node);
        if (view == null) {
            EditText created = new EditText(getContext());
            created.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LayoutNode current = (LayoutNode) created.getTag();
                    if (!updating && current != null && current.onValueChange != null) {
                        current.onValueChange.invoke(s.toString());
                    }
                }
            });
            views.put(node, created);
            view = created;
        }
        view.setTag(node);
        LayoutNode label = node.slot("label");
        LayoutNode placeholder = node.slot("placeholder");
        view.setHint(label != null ? label.allText() : placeholder != null ? placeholder.allText() : null);
        int type = node.numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
        if (node.masked) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else if (!node.singleLine && !node.numeric) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (view.getInputType() != type) {
            // Changing the input type sets the text again: not an edit.
            updating = true;
            view.setInputType(type);
            updating = false;
        }
        view.setEnabled(node.enabled);
        view.setFocusable(!node.readOnly);
        String value = node.text == null ? "" : node.text;
        if (!Objects.equals(view.getText().toString(), value)) {
            updating = true;
            try {
                view.setText(value);
                view.setSelection(value.length());
            } finally {
                updating = false;
            }
        }
        return view;
    }

    private View dialogView(LayoutNode node) {
        LinearLayout box = reuse(node, LinearLayout.class);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setClickable(true);
        box.setPadding(px(24), px(24), px(24), px(24));
        box.removeAllViews();
        List<LayoutNode> nested = new ArrayList<>();
        for (String part : new String[] {"title", "text"}) {
            LayoutNode slot = node.slot(part);
            if (slot != null) {
                View view = build(slot, nested);
                detach(view);
                box.addView(view);
            }
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        for (String part : new String[] {"dismiss", "confirm"}) {
            LayoutNode slot = node.slot(part);
            if (slot != null) {
                View view = build(slot, nested);
                detach(view);
                buttons.addView(view);
            }
        }
        box.addView(buttons);
        return box;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T reuse(LayoutNode node, Class<T> type) {
        View view = views.get(node);
        if (view == null || view.getClass() != type) {
            try {
                view = type.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            views.put(node, view);
        }
        return (T) view;
    }

    private void pad(View view, Modifier modifier) {
        Modifier.Padding padding = modifier.find(Modifier.Padding.class);
        if (padding != null) {
            int px = px(padding.dp);
            view.setPadding(px, px, px, px);
        }
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int px(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** An sRGB colour packed as the UI toolkit packs it (ARGB in the high 32 bits), as an Android colour; 0 if unspecified. */
    private static int color(long color) {
        // Any colour whose low bits name a colour space other than sRGB gives 0 here, so the text
        // keeps the default text colours, unlike Compose, which converts such a colour for
        // display.
        if (color == 0L || (color & 0x3FL) != 0L) {
            return 0;
        }
        return (int) (color >>> 32);
    }
}
