package items.model.json.entity

/** An item cell of the fast selector, kept in selector.json; its fields come with the selector's editor and screen. */
class ItemModel
